/*
 * On each call, reads the view type the adapter reports for a position and the layout manager's
 * current span count.
 */
package adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * makes ad items take the full span
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager layoutManager;
    private final SpanAdapter adapter;

    public GridSpanLookup(SpanAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 2, an ad slot returns 2 and fills its row, while a wallpaper
        // returns 1.
        return adapter.getItemViewType(position) == SpanAdapter.TYPE_ITEM_AD ? layoutManager.getSpanCount() : 1;
    }
}
