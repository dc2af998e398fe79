/*
 * Base activity that shows the navigation layout, records itself as the application's current
 * activity, and loads the subclass's graph into the nav host. It also sets the app-wide night mode
 * from stored preferences. Up navigation goes through the back-press dispatcher, so enabled
 * fragment callbacks handle it too.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

import prefs.AppPrefs;

public abstract class NavigationActivity extends AppCompatActivity {

    public abstract int getNavGraphId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_navigation);

        // Set on every onCreate, so the most recently created activity is the one recorded.
        MainApplication.instance.currentActivity = this;

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);

        // Without a nav host fragment in the layout, getNavGraphId() is never applied.
        if (navHostFragment != null) {
            // Null arguments mean the start destination receives no arguments.
            navHostFragment.getNavController().setGraph(getNavGraphId(), null);
        }

        // Apply the app-wide night mode
        if (AppPrefs.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true whatever onBackPressed() does.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

}
