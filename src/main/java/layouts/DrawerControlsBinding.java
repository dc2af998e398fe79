package layouts;

import android.view.View;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Binding of the included drawer_controls layout: the drawer's two buttons.
 */
public class DrawerControlsBinding {
    public final View primaryButton;
    public final View secondaryButton;

    public DrawerControlsBinding(View root) {
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }
}
