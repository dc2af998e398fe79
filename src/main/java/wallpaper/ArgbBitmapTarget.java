/*
 * Receives a bitmap from Glide and passes it to a callback in ARGB_8888 form, copying any bitmap
 * with another config. Failed and cleared loads both report null, so the callback must accept a
 * null bitmap.
 */
package wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import callback.BitmapCallback;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class ArgbBitmapTarget extends CustomTarget {

    /**
     * Cast to BitmapCallback on every event, so the object passed in must implement that
     * interface.
     */
    public final ImageLoader.LoadCallback callback;

    public ArgbBitmapTarget(ImageLoader imageLoader, ImageLoader.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public void onResourceReady(Object o, Transition transition) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            // The copy is a new, mutable bitmap.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        ((BitmapCallback) callback).onBitmapLoaded(bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ((BitmapCallback) callback).onBitmapLoaded(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        ((BitmapCallback) callback).onBitmapLoaded(null);
    }
}
