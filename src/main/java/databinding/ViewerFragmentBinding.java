package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Binding of fragment_viewer, as data binding would generate it: the views that its callers use.
 */
public class ViewerFragmentBinding extends BaseBinding {
    public final View button;
    public final ImageView image;

    public ViewerFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        button = root.findViewById(R.id.button);
        image = root.findViewById(R.id.image);
    }
}
