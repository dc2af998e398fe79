package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Binding of layout_rate_us, as data binding would generate it: the views that its callers use.
 */
public class LayoutRateUsBinding extends BaseBinding {
    public final View rateButton;

    public LayoutRateUsBinding(DataBindingComponent component, View root) {
        super(component, root);
        rateButton = root.findViewById(R.id.rateButton);
    }
}
