/*
 * Robolectric checks of three library pieces: ImageHeaderLookup reading image type and orientation
 * through Glide's DefaultImageHeaderParser, ShadowPainter deriving its gradient colours from a
 * base colour, and both data binding mappers refusing views whose tag is missing or wrong.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderLookup;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.zendedor.cuteanimegirlwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import shadow.ShadowPainter;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * One parser list and one array pool are shared by every lookup in the class.
     */
    static final List<ImageHeaderParser> PARSERS = Collections.singletonList(new DefaultImageHeaderParser());
    static final LruArrayPool POOL = new LruArrayPool();

    /** A JPEG header whose EXIF says orientation 6, read through a stream without mark support. */
    static InputStream jpeg() {
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
                (byte) 0xFF, (byte) 0xD9};
        // Overriding markSupported to false makes the lookup work on a stream it cannot mark and
        // reset.
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    static InputStream gif() {
        return new ByteArrayInputStream("GIF89a\1\0\1\0\0\0\0".getBytes());
    }

    @Test
    public void headerLookupsAnswerThroughGlidesParser() throws Exception {
        // Each lookup gets a fresh stream from jpeg() or gif(), since reading consumes it.
        assertEquals(6, ImageHeaderLookup.getOrientation(PARSERS, jpeg(), POOL));
        assertEquals(ImageType.JPEG, ImageHeaderLookup.getType(PARSERS, jpeg(), POOL));
        assertEquals(ImageType.GIF, ImageHeaderLookup.getType(PARSERS, gif(), POOL));
        // A GIF reports orientation -1; sixteen zero bytes give UNKNOWN, and a null stream yields
        // -1 and UNKNOWN rather than an exception.
        assertEquals(-1, ImageHeaderLookup.getOrientation(PARSERS, gif(), POOL));
        assertEquals(ImageType.UNKNOWN, ImageHeaderLookup.getType(PARSERS, new ByteArrayInputStream(new byte[16]), POOL));
        assertEquals(-1, ImageHeaderLookup.getOrientation(PARSERS, null, POOL));
        assertEquals(ImageType.UNKNOWN, ImageHeaderLookup.getType(PARSERS, null, POOL));
    }

    @Test
    public void shadowColoursFadeFromTheBaseColour() {
        ShadowPainter painter = new ShadowPainter();
        painter.setBaseColor(Color.RED);
        // With red as the base, the start colour takes alpha 0x44, the middle 0x14 and the end
        // 0x00, all keeping RGB 0xFF0000, and colorPaint holds the start colour.
        assertEquals(0x44FF0000, painter.startColor);
        assertEquals(0x14FF0000, painter.midColor);
        assertEquals(0x00FF0000, painter.endColor);
        assertEquals(0x44FF0000, painter.colorPaint.getColor());
    }

    @Test
    public void mappersCheckTheRootTagAndSkipLayoutsTheyDoNotMap() {
        View view = new View(RuntimeEnvironment.getApplication());
        for (DataBinderMapper mapper : new DataBinderMapper[] {new com.zendedor.wallpaper.DataBinderMapperImpl(),
                new com.zendedor.cuteanimegirlwallpaper.DataBinderMapperImpl()}) {
            // Each mapper is tested with a layout it maps, toolbar for the com.zendedor.wallpaper
            // one and drawer_header for the other, so the tag checks are reached.
            int layout = mapper instanceof com.zendedor.wallpaper.DataBinderMapperImpl ? R.layout.toolbar : R.layout.drawer_header;
            // With no tag the mapper throws a RuntimeException whose message is exactly "view must
            // have a tag".
            assertEquals("view must have a tag",
                    assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, layout)).getMessage());
            view.setTag("layout/other_0");
            // A tag naming another layout is refused with IllegalArgumentException, while an
            // unmapped layout id returns null even with a tag set.
            assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, layout));
            assertNull(mapper.getDataBinder(null, view, R.layout.activity_navigation));
            // Clearing the tag lets the next mapper's first check see an untagged view again.
            view.setTag(null);
        }
    }
}
