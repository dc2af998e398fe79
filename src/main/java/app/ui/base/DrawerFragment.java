package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * Toolbar fragment that also drives a drawer. Subclasses supply the DrawerLayout, which the toggle
 * reads both at construction and when syncing.
 */
public abstract class DrawerFragment<D extends ViewDataBinding> extends ToolbarFragment<D> {

    public ActionBarDrawerToggle drawerToggle;

    public abstract DrawerLayout getDrawerLayout();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first: it passes getToolbar() to the activity before the toggle is built with
        // that same toolbar.
        super.onViewCreated(view, savedInstanceState);

        setHomeButtonEnabled(false);

        drawerToggle = new ActionBarDrawerToggle(requireActivity(), getDrawerLayout(), getToolbar(),
                R.string.drawer_open, R.string.drawer_close);

        // Register the toggle as a drawer listener
        getDrawerLayout().addDrawerListener(drawerToggle);

        // Sync the toggle indicator with the open state of the start drawer
        drawerToggle.syncState();
    }

}
