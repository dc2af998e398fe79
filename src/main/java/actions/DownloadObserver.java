/*
 * Reports how a download Completable ended, with a short toast: onComplete shows the saved message
 * and onError shows the failure message. onSubscribe keeps no Disposable, so this observer cannot
 * cancel the download.
 */
package actions;

import android.widget.Toast;

import com.zendedor.wallpaper.app.ui.wallpaper.WallpaperFragment;
import com.zendedor.wallpaper.application.MainApplication;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Tells the user whether the download was saved.
 */
public class DownloadObserver implements CompletableObserver {

    public final WallpaperFragment fragment;

    public DownloadObserver(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onComplete() {
        // The toast uses the application context, not the fragment held in the field.
        Toast.makeText(MainApplication.getAppContext(), "Saved to Pictures/Wallpapers", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(MainApplication.getAppContext(), "Download failed", Toast.LENGTH_SHORT).show();
    }
}
