package app.wallpaper.core.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The older wallpaper screen's popular wallpapers tab (an empty view).
 */
public class PopularWallpapersFragment extends Fragment {

    public PopularWallpapersFragment(Activity activity) {
    }
}
