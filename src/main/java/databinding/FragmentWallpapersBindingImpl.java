package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The implementation that the mapper creates for fragment_wallpapers.
 */
public class FragmentWallpapersBindingImpl extends FragmentWallpapersBinding {
    public FragmentWallpapersBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
