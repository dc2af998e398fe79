package app.wallpaper.core.utils;

import android.graphics.Bitmap;

import com.zendedor.cuteanimegirlwallpaper.ImageViewerActivity;

/**
 * Sets the loaded bitmap as the device wallpaper, then tells the viewer's queue the task is done.
 */
public class WallpaperSetCallback implements BitmapLoader.Callback {

    public ImageUtility imageUtility;
    public ImageViewerActivity activity;

    public WallpaperSetCallback(ImageUtility imageUtility, ImageViewerActivity activity) {
        this.imageUtility = imageUtility;
        this.activity = activity;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        imageUtility.setWallpaper(activity, bitmap);
        activity.requestQueue.listener.onDone();
    }

    @Override
    public void onError(String e) {
        activity.requestQueue.listener.onDone();
    }
}
