package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of image_item_square, as data binding would generate it: the views that its callers use.
 */
public class ImageItemSquareBinding extends BaseBinding {
    public ImageItemSquareBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
