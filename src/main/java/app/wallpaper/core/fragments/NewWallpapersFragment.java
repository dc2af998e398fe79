package app.wallpaper.core.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The older wallpaper screen's new wallpapers tab (an empty view).
 */
public class NewWallpapersFragment extends Fragment {

    public NewWallpapersFragment(Activity activity) {
    }
}
