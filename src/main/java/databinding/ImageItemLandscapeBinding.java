package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of image_item_landscape, as data binding would generate it: the views that its callers use.
 */
public class ImageItemLandscapeBinding extends BaseBinding {
    public ImageItemLandscapeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
