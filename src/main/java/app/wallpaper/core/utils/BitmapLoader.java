/*
 * Holds one shared loader that asks Glide, on the application context, to decode an address into a
 * Bitmap. It passes the outcome to a Callback: onLoaded gets the bitmap, and onError gets a
 * message naming the address.
 */
package app.wallpaper.core.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zendedor.wallpaper.application.MainApplication;

/**
 * Loads an image address into a bitmap with Glide; the callback hears on the main thread.
 */
public class BitmapLoader {

    private static final BitmapLoader instance = new BitmapLoader();

    public static BitmapLoader getInstance() {
        return instance;
    }

    public void load(final String url, final Callback callback) {
        // The request is tied to the application context rather than to a screen's lifecycle.
        Glide.with(MainApplication.getAppContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The error drawable is ignored, and the message carries only the failed address.
                callback.onError("Could not load " + url);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public interface Callback {
        void onLoaded(Bitmap bitmap);

        void onError(String e);
    }
}
