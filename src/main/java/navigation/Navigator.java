/*
 * Finds the navigation controller of the current activity on each call and navigates with it.
 * Screens navigate through this without holding a controller of their own.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

/**
 * Navigates on the navigation graph of the current navigation activity.
 */
public class Navigator {

    /**
     * Created by the first getInstance call and shared after that. It holds no state, so one
     * instance serves every activity.
     */
    public static Navigator instance;

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public void navigate(int id, Bundle args) {
        getNavController().navigate(id, args);
    }

    public void navigateUp() {
        getNavController().navigateUp();
    }

    /**
     * Looked up again on each call, so navigation follows whichever activity MainApplication holds
     * as current. The fragment with id navHostFragment must be a NavHostFragment, or the cast
     * throws.
     */
    private NavController getNavController() {
        return ((NavHostFragment) MainApplication.instance.currentActivity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getNavController();
    }
}
