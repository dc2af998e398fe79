package app.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zendedor.cuteanimegirlwallpaper.R;

import java.util.ArrayList;

/**
 * Toolbar fragment that also drives a drawer. Subclasses supply the DrawerLayout, which the toggle
 * reads both at construction and when syncing.
 */
public abstract class DrawerFragment<D extends ViewDataBinding> extends ToolbarFragment<D> {

    public i.c_2 drawerToggle;

    public abstract DrawerLayout getDrawerLayout();

    @Override
    public void U(View view, Bundle savedInstanceState) {
        // Must run first: it passes getToolbar() to the activity before the toggle is built with
        // that same toolbar.
        super.U(view, savedInstanceState);

        setHomeButtonEnabled(false);

        drawerToggle = new i.c_2(a0(), getDrawerLayout(), getToolbar(),
                R.string.drawer_open, R.string.drawer_close);

        // Register the toggle as a drawer listener
        DrawerLayout drawerLayout = getDrawerLayout();
        i.c_2 toggle = drawerToggle;
        if (toggle != null) {
            // The listener list is created lazily, so it can still be null at the first
            // registration.
            if (drawerLayout.x == null) {
                drawerLayout.x = new ArrayList<>();
            }
            drawerLayout.x.add(toggle);
        }

        // Sync the toggle indicator with the open state of the start drawer
        toggle = drawerToggle;
        DrawerLayout drawer = toggle.b;
        View startDrawer = drawer.e(Gravity.START);
        // Position 1 only when a start drawer exists and is open; a missing start drawer counts as
        // closed (0).
        toggle.e(startDrawer != null && drawer.n(startDrawer) ? 1.0F : 0.0F);
        k.f_2 arrow = toggle.c;
        drawer = toggle.b;
        startDrawer = drawer.e(Gravity.START);
        int contentDescription = startDrawer != null && drawer.n(startDrawer) ? toggle.e : toggle.d;
        // Logged at most once per toggle, because the flag is set right after the warning.
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(arrow, contentDescription);
    }

}
