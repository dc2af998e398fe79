/*
 * Sets a bitmap loaded by Glide as the system wallpaper, optionally center-cropped to the screen
 * size first. The result goes to an RxJava CompletableEmitter: success completes it, and a failed
 * or cleared load ends it with an error.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import io.reactivex.CompletableEmitter;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

public class SetWallpaperTarget extends CustomTarget {
    public final boolean cropToScreen;
    public final WallpaperManager wallpaperManager;
    public final CompletableEmitter callback;

    public SetWallpaperTarget(boolean cropToScreen,
                              WallpaperManager wallpaperManager,
                              CompletableEmitter emitter) {
        this.cropToScreen = cropToScreen;
        this.wallpaperManager = wallpaperManager;
        callback = emitter;
    }

    @Override
    public void onResourceReady(Object o, Transition transition) {
        try {
            Bitmap resource = (Bitmap) o;
            // With cropToScreen, BitmapCropper.centerCrop makes the wallpaper exactly the screen's
            // size.
            Bitmap source = cropToScreen ? BitmapCropper.centerCrop(resource) : resource;
            wallpaperManager.setBitmap(source);
            callback.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        callback.onError(new Throwable("load failed"));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        callback.onError(new Throwable("load cleared"));
    }
}
