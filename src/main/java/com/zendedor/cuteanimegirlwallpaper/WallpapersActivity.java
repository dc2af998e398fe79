/*
 * Sets up the main browsing screen: a toolbar, a navigation drawer whose views and listeners are
 * stored on a DrawerNavigation holder, and bottom navigation that swaps one of three fragments
 * into frameLayout. onCreate builds the fragments before selecting the first tab, because
 * selecting it runs the listener that installs a fragment. A private preferences file records
 * whether the app has been opened before and gates a rate-this-app dialog. That dialog appears
 * from the second launch onward while rate_app is unset or true.
 */
package com.zendedor.cuteanimegirlwallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.wallpaper.core.fragments.CategoriesFragment;
import app.wallpaper.core.fragments.NewWallpapersFragment;
import app.wallpaper.core.fragments.PopularWallpapersFragment;
import app.wallpaper.core.utils.DialogManager;
import app.wallpaper.core.utils.DrawerNavigation;
import app.wallpaper.core.utils.Memory;
import app.wallpaper.core.utils.RateNoClickListener;
import app.wallpaper.core.utils.RateOkClickListener;
import app.wallpaper.core.utils.RemindLaterClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class WallpapersActivity extends AppCompatActivity {

    public BottomNavigationView bottomNav;
    public NewWallpapersFragment newWallpapersFragment;
    public PopularWallpapersFragment popularWallpapersFragment;
    public CategoriesFragment categoriesFragment;

    public DrawerNavigation drawerNavigation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);

        //Add toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before the drawer setup below, or
        // getSupportActionBar on the home-as-up line returns null.
        setSupportActionBar(toolbar);

        //Initiiliser l'icone drawer
        drawerNavigation = new DrawerNavigation(this);
        // drawer is looked up first because the toggle constructor needs it; syncState then
        // matches the toggle icon to the drawer's current open or closed state.
        drawerNavigation.drawer = drawerNavigation.activity.findViewById(R.id.drawer);
        drawerNavigation.toggle = new ActionBarDrawerToggle(drawerNavigation.activity, drawerNavigation.drawer, R.string.drawer_open, R.string.drawer_close);
        drawerNavigation.drawer.addDrawerListener(drawerNavigation.toggle);
        drawerNavigation.toggle.syncState();
        ((AppCompatActivity) drawerNavigation.activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerNavigation.navView = drawerNavigation.activity.findViewById(R.id.navView);
        drawerNavigation.navView.setNavigationItemSelectedListener(drawerNavigation.navItemSelectedListener);
        drawerNavigation.rateButton = drawerNavigation.navView.findViewById(R.id.navRateBTN);
        drawerNavigation.rateButton.setOnClickListener(drawerNavigation.rateClickListener);

        //New Wallpapers fragment
        newWallpapersFragment = new NewWallpapersFragment(this);


        //popular Wallpapers fragment
        popularWallpapersFragment = new PopularWallpapersFragment(this);


        //category fragment
        categoriesFragment = new CategoriesFragment(this);

        //bottom navigation view
        bottomNav = findViewById(R.id.bottom_nav_view);
        bottomNav.setOnNavigationItemSelectedListener(bottomNavListener);
        // Selecting the item runs bottomNavListener right away, so the new-wallpapers fragment and
        // title appear on start; this is why the three fragments are created above.
        bottomNav.setSelectedItemId(R.id.nav_new_wallpaper);

        SharedPreferences memory = getSharedPreferences("cuteanimewallpapers_local_db",Context.MODE_PRIVATE);

        // A missing key counts as a first open: that launch only stores false and shows no prompt.
        // Later launches check rate_app, which also defaults to true; this file never writes it.
        if (memory.getBoolean("first_open",true)) {
            SharedPreferences.Editor editor = memory.edit();
            editor.putBoolean("first_open",false);
            editor.commit();
        } else {
            if (memory.getBoolean("rate_app", true)) {
                DialogManager rateApp = new DialogManager(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(rateApp.context);
                builder.setIcon(R.drawable.icon);
                builder.setTitle(rateApp.context.getString(R.string.rate_this_app));
                builder.setMessage(rateApp.context.getString(R.string.ask_rate_message));
                Memory rateMemory = new Memory(rateApp.context);
                builder.setPositiveButton(rateApp.context.getString(R.string.ok), new RateOkClickListener(rateApp, rateMemory));
                builder.setNegativeButton(rateApp.context.getString(R.string.remind_later), new RemindLaterClickListener(rateApp));
                builder.setNeutralButton(rateApp.context.getString(R.string.no), new RateNoClickListener(rateApp, rateMemory));
                builder.create().show();
            }
        }
    }

    public BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each tab sets the action bar title and replaces the frame's content with a fragment
            // instance held in a field. Returning true marks the tapped item as selected, even for
            // an id with no case.
            switch (item.getItemId()){
                case R.id.nav_popular_wallpaper:
                    getSupportActionBar().setTitle(R.string.menu_popular_wallpapers);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,popularWallpapersFragment).commit();
                    break;
                case R.id.nav_category_wallpaper:
                    getSupportActionBar().setTitle(R.string.menu_category_wallpapers);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,categoriesFragment).commit();
                    break;
                case R.id.nav_new_wallpaper:
                    getSupportActionBar().setTitle(R.string.menu_new_wallpapers);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,newWallpapersFragment).commit();

            }
            return true;
        }
    };

    // Gerer L'etat Du Boutton Drawer Desactiver/Activer
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home icon to open or close the drawer; any other item is
        // also reported as handled, so the superclass's handling is skipped.
        if (drawerNavigation.toggle.onOptionsItemSelected(item)) {
            return true;
        }
        return true;
    }


}
