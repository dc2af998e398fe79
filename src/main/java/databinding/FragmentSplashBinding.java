package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Binding of fragment_splash, as data binding would generate it: the views that its callers use.
 */
public class FragmentSplashBinding extends BaseBinding {
    public final View topGuideLineView;
    public final View layoutError;
    public final View retryButton;

    public FragmentSplashBinding(DataBindingComponent component, View root) {
        super(component, root);
        topGuideLineView = root.findViewById(R.id.topGuideLineView);
        layoutError = root.findViewById(R.id.layoutError);
        retryButton = root.findViewById(R.id.retryButton);
    }
}
