/*
 * On retry, rebinds every row of the given WallpaperAdapter by calling notifyDataSetChanged.
 */
package adapter;

import listener.RetryCallback;

public class AdapterRefreshListener extends RetryCallback {

    private final WallpaperAdapter adapter;

    public AdapterRefreshListener(WallpaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRetry() {
        adapter.notifyDataSetChanged();
    }
}
