/*
 * Puts the loaded bitmap into the wallpaper screen's image view and hides the progress bar,
 * reading both views from the fragment's binding.
 */
package callback;

import android.graphics.Bitmap;
import android.view.View;

import com.zendedor.wallpaper.app.ui.wallpaper.WallpaperFragment;

import databinding.WallpaperFragmentBinding;

/**
 * Shows the wallpaper's bitmap on the wallpaper screen and hides its progress bar.
 */
public class LoadCallback implements BitmapCallback {

    public final WallpaperFragment fragment;

    public LoadCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // The cast only succeeds while the fragment's binding is a WallpaperFragmentBinding.
        WallpaperFragmentBinding binding = (WallpaperFragmentBinding) fragment.binding;
        binding.image.setImageBitmap(bitmap);
        binding.progressBar.setVisibility(View.GONE);
    }
}
