/*
 * Handles a click on the drawer's primary button by moving from the wallpapers screen to settings.
 */
package drawer;

import android.view.View;

import com.zendedor.cuteanimegirlwallpaper.R;

import navigation.Navigator;

/**
 * Opens the settings screen.
 */
public class PrimaryButtonListener implements View.OnClickListener {

    public final DrawerController controller;

    public PrimaryButtonListener(DrawerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The action is defined from the wallpapers screen, so the current destination must be
        // that screen; no arguments are passed.
        Navigator.getInstance().navigate(R.id.action_wallpapersFragment_to_settingsFragment, null);
    }
}
