package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Binding of toolbar, as data binding would generate it: the views that its callers use.
 */
public class ToolbarBinding extends BaseBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
    }

    /** The binding of an included toolbar layout, found by the include's id. */
    public static ToolbarBinding ofInclude(DataBindingComponent component, View root, int includeId) {
        return new ToolbarBinding(component, root.findViewById(includeId));
    }
}
