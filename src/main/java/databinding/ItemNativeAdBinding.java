package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.admob.views.NativeAdTemplateView;

/**
 * Binding of item_native_ad, as data binding would generate it: the views that its callers use.
 */
public class ItemNativeAdBinding extends BaseBinding {
    public final NativeAdTemplateView adContainer;

    public ItemNativeAdBinding(DataBindingComponent component, View root) {
        super(component, root);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static ItemNativeAdBinding bind(View view) {
        return (ItemNativeAdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_native_ad);
    }
}
