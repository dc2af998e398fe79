/*
 * Wires the older wallpaper screen's drawer. Picking a drawer item selects the bottom bar item
 * with the same id and closes the drawer, and the rate button opens the app's own store page. The
 * activity must be a WallpapersActivity, and drawer must be set before any item is picked.
 */
package app.wallpaper.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zendedor.cuteanimegirlwallpaper.WallpapersActivity;

/**
 * The older wallpaper screen's drawer: its items pick the bottom bar's tab, its rate button opens the store page.
 */
public class DrawerNavigation {

    public Activity activity;
    public DrawerLayout drawer;
    public ActionBarDrawerToggle toggle;
    public NavigationView navView;
    public View rateButton;

    public DrawerNavigation(Activity activity) {
        this.activity = activity;
    }

    public NavigationView.OnNavigationItemSelectedListener navItemSelectedListener = item -> {
        ((WallpapersActivity) activity).bottomNav.setSelectedItemId(item.getItemId());
        drawer.closeDrawers();
        return true;
    };

    public View.OnClickListener rateClickListener = v -> openStore(activity);

    /**
     * The link is built from the running app's package name, so it follows whichever package calls
     * it.
     */
    public static void openStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
