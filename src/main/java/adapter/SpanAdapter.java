package adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import host.WallpaperHost;

/**
 * Adjust the span per view type item.
 * @param <T>
 * @param <D> the corresponding data binding
 */
public abstract class SpanAdapter<T, D extends ViewDataBinding> extends WallpaperAdapter<T, D> {

    public SpanAdapter(WallpaperHost host, int rowsBetweenAds, GridLayoutManager layoutManager) {
        // The adapter counts the wallpapers between ads: 3 rows of a 2-column grid
        // gives 6.
        super(host, rowsBetweenAds * layoutManager.getSpanCount());
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this, layoutManager));
    }
}
