package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The implementation that the mapper creates for fragment_settings.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
    public FragmentSettingsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
