/*
 * Narrows SpanAdapter to Wallpaper items with the portrait image item binding. It adds no
 * behaviour of its own and passes the host, the rows between ads and the grid's layout manager
 * straight to the superclass.
 */
package adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import databinding.ImageItemPortraitBinding;
import host.WallpaperHost;
import model.Wallpaper;

/**
 * The wallpapers grid's adapter.
 */
public class WallpapersAdapter extends SpanAdapter<Wallpaper, ImageItemPortraitBinding> {

    public WallpapersAdapter(WallpaperHost host, int rowsBetweenAds, GridLayoutManager layoutManager) {
        super(host, rowsBetweenAds, layoutManager);
    }
}
