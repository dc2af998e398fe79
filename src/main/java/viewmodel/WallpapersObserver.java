/*
 * Receives the single result of an RxJava wallpaper request for a WallpapersViewModel: success
 * stores the list and publishes it through the view model's LiveData, while an error is only
 * logged.
 */
package viewmodel;

import android.util.Log;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;
import model.Wallpaper;

/**
 * Fills the view model with the wallpapers that the API returns.
 */
public class WallpapersObserver extends DisposableSingleObserver<List<Wallpaper>> {

    public final WallpapersViewModel viewModel;

    public WallpapersObserver(WallpapersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<Wallpaper> wallpapers) {
        viewModel.wallpapers = wallpapers;
        viewModel.wallpapersData.setValue(wallpapers);
    }

    @Override
    public void onError(Throwable e) {
        // An error leaves wallpapers and wallpapersData unchanged, so observers receive nothing.
        Log.e("WallpapersObserver", "Wallpapers could not be loaded", e);
    }
}
