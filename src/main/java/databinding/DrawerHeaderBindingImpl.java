package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of drawer_header, as data binding would generate it: the views that its callers use.
 */
public class DrawerHeaderBindingImpl extends BaseBinding {
    public DrawerHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
