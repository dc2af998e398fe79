/*
 * Handles taps on the wallpaper screen's buttons and picks the action by kind. Kind 0 shares the
 * wallpaper's address as plain text through a chooser. Kind 1 asks for storage write permission.
 * Any other value toggles the wallpaper in the favourites and refreshes the favourite button.
 */
package actions;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.app.ui.wallpaper.WallpaperFragment;

/**
 * The wallpaper screen's actions: 0 share, 1 download, 2 favourite.
 */
public class ActionClickHandler implements View.OnClickListener {

    public final WallpaperFragment fragment;
    public final int kind;

    public ActionClickHandler(WallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the wallpaper's address, not the image data.
                intent.putExtra(Intent.EXTRA_TEXT, fragment.wallpaper.url);
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_using)));
                break;
            case 1:
                // The answer reaches onPermissionResult through the fragment's launcher.
                fragment.resultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                fragment.favorites.toggle(fragment.wallpaper);
                // This runs after the toggle, so the button reflects the new favourite state.
                fragment.updateFavoriteButton();
                break;
        }
    }
}
