/*
 * Switches the wallpapers list between favourites and all wallpapers from the drawer. The
 * favourites item sets viewType 3 and any other item sets 2. The selection is then redrawn, the
 * list republished and the drawer closed.
 */
package callbacks;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.cuteanimegirlwallpaper.ui.wallpapers.WallpapersFragment;

/**
 * The drawer's items: all wallpapers or the favourites.
 */
public class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final WallpapersFragment fragment;

    public NavigationListener(WallpapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        fragment.viewModel.viewType = item.getItemId() == R.id.navFavoriteWallpapers ? 3 : 2;
        fragment.updateNavigationSelection();
        // Republishing the same list makes its observers run again, so the new view type is
        // applied without fetching anything.
        fragment.viewModel.wallpapersData.setValue(fragment.viewModel.wallpapers);
        fragment.getDrawerLayout().closeDrawer(GravityCompat.START);
        return true;
    }
}
