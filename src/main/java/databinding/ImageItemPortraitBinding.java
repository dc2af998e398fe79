package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Binding of image_item_portrait, as data binding would generate it: the views that its callers use.
 */
public class ImageItemPortraitBinding extends BaseBinding {
    public final ImageView imageView;
    public final View loadingView;

    public ImageItemPortraitBinding(DataBindingComponent component, View root) {
        super(component, root);
        imageView = root.findViewById(R.id.imageView);
        loadingView = root.findViewById(R.id.loadingView);
    }
}
