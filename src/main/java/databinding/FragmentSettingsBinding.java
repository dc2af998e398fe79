/*
 * Looks up the settings screen's views once, when the binding is built from the inflated root, and
 * keeps them in public final fields for the screen's code. The toolbar is not looked up as a plain
 * view: it sits in an included layout, so it gets a binding of its own, found through the
 * include's id.
 */
package databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Binding of fragment_settings, as data binding would generate it: the views that its callers use.
 */
public abstract class FragmentSettingsBinding extends BaseBinding {
    public final View rateButton;
    public final View shareButton;
    public final View instagramButton;
    public final View privacyPolicyButton;
    public final View consentButton;
    public final View moreAppsButton;
    public final CompoundButton toggleSwitch;
    public final ToolbarBinding toolbarLayout;

    public FragmentSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each lookup by id gives null when the layout has no view with that id; the constructor
        // does no check.
        rateButton = root.findViewById(R.id.rateButton);
        shareButton = root.findViewById(R.id.shareButton);
        instagramButton = root.findViewById(R.id.instagramButton);
        privacyPolicyButton = root.findViewById(R.id.privacyPolicyButton);
        consentButton = root.findViewById(R.id.consentButton);
        moreAppsButton = root.findViewById(R.id.moreAppsButton);
        toggleSwitch = root.findViewById(R.id.toggleSwitch);
        // ofInclude first finds the included root by this id and then the toolbar inside it, so
        // the include tag must carry the toolbarLayout id.
        toolbarLayout = ToolbarBinding.ofInclude(component, root, R.id.toolbarLayout);
    }
}
