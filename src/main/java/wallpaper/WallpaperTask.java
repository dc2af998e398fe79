/*
 * Adapts a wallpaper action to an RxJava Completable. Each subscription starts a Glide bitmap load
 * of imageUrl and passes the emitter to a target, which completes it or fails it once the bitmap
 * arrives or the load fails.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.zendedor.wallpaper.application.MainApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class WallpaperTask implements CompletableOnSubscribe {
    public final int mode;
    public final String imageUrl;
    public final boolean cropToScreen;

    public WallpaperTask(String imageUrl, boolean cropToScreen, int mode) {
        this.mode = mode;
        this.imageUrl = imageUrl;
        this.cropToScreen = cropToScreen;
    }

    @Override
    public final void subscribe(final CompletableEmitter emitter) {
        // Mode 0 sets the image as wallpaper, any other mode saves it to the pictures folder.
        switch (mode) {
            case 0: {
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainApplication.getAppContext());
                // The application context keeps the load independent of any activity's lifecycle.
                RequestBuilder<Bitmap> bitmap = Glide.with(MainApplication.getAppContext()).asBitmap().load(imageUrl);
                bitmap.into(new SetWallpaperTarget(cropToScreen, wallpaperManager, emitter));
                // subscribe returns at once; the target finishes the emitter later.
                return;
            }
            default: {
                // The name is built from the day, month, year, hours, minutes, seconds and
                // milliseconds, so saves made at different moments get different names.
                String fileName = "Wallpaper - "
                        + new SimpleDateFormat("ddMMyyyy_HHmmssSS", Locale.ENGLISH).format(new Date());
                RequestBuilder<Bitmap> bitmap = Glide.with(MainApplication.getAppContext()).asBitmap().load(imageUrl);
                bitmap.into(new SaveImageTarget(cropToScreen, fileName, emitter));
                return;
            }
        }
    }
}
