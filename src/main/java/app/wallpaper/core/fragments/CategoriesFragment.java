package app.wallpaper.core.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The older wallpaper screen's categories tab (an empty view).
 */
public class CategoriesFragment extends Fragment {

    public CategoriesFragment(Activity activity) {
    }
}
