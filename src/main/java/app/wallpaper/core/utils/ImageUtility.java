/*
 * Holds one shared instance. When its listener is set, the listener hears onStart before a save
 * and then either onSuccess or onError. setWallpaper only logs an IOException and reports nothing
 * to the listener.
 */
package app.wallpaper.core.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sets a bitmap as the device wallpaper, and saves downloads as PNG files in Pictures
 * (a download reports to listener, when one is set).
 */
public class ImageUtility {

    private static final ImageUtility instance = new ImageUtility();

    public Listener listener;

    public static ImageUtility getInstance() {
        return instance;
    }

    public void setWallpaper(Context context, Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (IOException e) {
            Log.e("ImageUtility", "setWallpaper", e);
        }
    }

    public void save(Bitmap bitmap) {
        if (listener != null) listener.onStart();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored. If the folder cannot be created, opening the file
        // throws and the failure reaches onError.
        dir.mkdirs();
        // Each file is named after the current time in milliseconds plus .png, and
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"))) {
            // Quality 100 is passed, though PNG is lossless and Android ignores the quality value
            // for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (listener != null) listener.onSuccess();
        } catch (IOException e) {
            if (listener != null) listener.onError(e.getMessage());
        }
    }

    public interface Listener {
        void onStart();

        void onSuccess();

        void onError(String errorMessage);
    }
}
