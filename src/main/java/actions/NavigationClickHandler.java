/*
 * Handles taps on the wallpaper screen's navigation controls through the shared Navigator. Kind 0
 * goes up, and any other kind opens the viewer for this screen's wallpaper.
 */
package actions;

import android.os.Bundle;
import android.view.View;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.app.ui.wallpaper.WallpaperFragment;

import args.ArgumentKeys;
import navigation.Navigator;

/**
 * The wallpaper screen's navigation: 0 back, 1 the full-screen viewer of this wallpaper.
 */
public class NavigationClickHandler implements View.OnClickListener {

    public final WallpaperFragment fragment;
    public final int kind;

    public NavigationClickHandler(WallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            Navigator.getInstance().navigateUp();
        } else {
            // The viewer receives this wallpaper as a Parcelable under the WALLPAPER key, so the
            // wallpaper type must stay Parcelable for putParcelable to accept it.
            Bundle bundle = new Bundle();
            bundle.putParcelable(ArgumentKeys.WALLPAPER, fragment.wallpaper);
            Navigator.getInstance().navigate(R.id.action_wallpaperFragment_to_viewerFragment, bundle);
        }
    }
}
