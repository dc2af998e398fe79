/*
 * Asks a list of image header parsers, in list order, for an image's orientation or its format
 * type, and returns the first answer that is not the "unknown" value. A stream that cannot mark is
 * first wrapped in a buffered stream backed by the array pool. The start is marked once, and the
 * stream is reset after each parser, so every parser reads from the same start. A null stream gets
 * the unknown value without any parser being asked.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderLookup {

    // Returns -1 when no parser can read the orientation.
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
                        ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Wrapping is needed because the mark and the reset calls below only work on streams that
        // support marking.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Lets every parser rewind to the start of the stream.
        is.mark(5242880);
        // Example: with parsers [A, B], A returns -1, the stream is reset, then B returns 6, so 6
        // is returned.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Reset runs in finally, so the stream is back at the mark both when a parser
                // throws and before a found value is returned.
                is.reset();
            }
        }

        // Reached for an empty parser list or when every parser returned -1.
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Lets every parser rewind to the start of the stream.
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                // Unlike getOrientation, this call does not pass the array pool to the parser.
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        // Reached for an empty parser list or when every parser answered UNKNOWN.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
