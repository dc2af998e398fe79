/*
 * Serves as the adapter's host and as the observer of the view model's wallpapers. On each change,
 * the list is filtered through shown and stored as the adapter's items. AdInsertCallback then runs
 * inside a Completable, and the adapter is refreshed when it completes.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.zendedor.cuteanimegirlwallpaper.ui.wallpapers.WallpapersFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.AdInsertCallback;
import adapter.WallpapersAdapter;
import favorite.Favorites;
import host.WallpaperHost;
import io.reactivex.Completable;
import model.Wallpaper;
import viewmodel.WallpapersViewModel;

/**
 * Kind 0 hosts the fragment's adapter; kind 1 observes the wallpapers and puts those to show into
 * the adapter, with the ad slots.
 */
public class WallpapersCallback implements WallpaperHost, Observer<List<Wallpaper>> {

    public final WallpapersFragment fragment;
    public final int kind;

    public WallpapersCallback(WallpapersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Wallpaper> wallpapers) {
        final WallpapersAdapter adapter = fragment.wallpaperAdapter;
        adapter.items = shown(fragment.viewModel, wallpapers);
        // notifyDataSetChanged runs only on completion, so the grid is redrawn after the ad slots
        // are placed.
        Completable.create(new AdInsertCallback(adapter)).subscribe(adapter::notifyDataSetChanged);
    }

    /**
     * The wallpapers of the view type whose title holds the query.
     */
    public static List<Wallpaper> shown(WallpapersViewModel viewModel, List<Wallpaper> wallpapers) {
        // View type 3 reads the shared favourites instead of the observed list.
        List<Wallpaper> source = viewModel.viewType == 3 ? Favorites.getInstance().wallpapers : wallpapers;
        String query = viewModel.query.toLowerCase(Locale.ROOT);
        List<Wallpaper> shown = new ArrayList<>();
        // A null source yields an empty list.
        for (int i = 0; source != null && i < source.size(); i++) {
            // Both sides are lowercased in the root locale, so the query cat matches the title
            // Black Cat. An empty query matches every title, and String.valueOf turns a null title
            // into the text null.
            if (String.valueOf(source.get(i).title).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(source.get(i));
            }
        }
        return shown;
    }
}
