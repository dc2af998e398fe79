package callback;

import android.graphics.Bitmap;

import wallpaper.ImageLoader;

/**
 * Gets a loaded bitmap, or null when the load is cleared.
 */
public interface BitmapCallback extends ImageLoader.LoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
