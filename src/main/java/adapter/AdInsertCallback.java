/*
 * Serves two roles, each tied to the constructor used. As a Completable source it inserts ad slots
 * into a WallpaperAdapter's item list and then completes. As an activity result callback it passes
 * a permission result to a BindingFragment. Each method casts owner to the type it needs.
 */
package adapter;

import androidx.activity.result.ActivityResultCallback;

import ads.NativeAdLoader;
import app.ui.base.BindingFragment;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import keys.PrefKeys;
import wallpaper.PreferenceHelper;

public final class AdInsertCallback implements CompletableOnSubscribe, ActivityResultCallback {
    private final Object owner;

    public AdInsertCallback(WallpaperAdapter owner) {
        this.owner = owner;
    }
    public AdInsertCallback(BindingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        /**
         * Insert ad placeholders
         */
        WallpaperAdapter adapter = (WallpaperAdapter) owner;

        if (NativeAdLoader.instance == null)
            NativeAdLoader.instance = new NativeAdLoader();
        // Slots are added only when a native ad id is stored. The loop rereads the list size as it
        // grows, so with a spacing of 6 and 14 wallpapers, nulls land at index 6 and then at index
        // 13.
        if (PreferenceHelper.getString(PrefKeys.NATIVE_AD_ID) != null) {
            // a null item marks the slot of an ad
            for (int i = adapter.wallpapersBetweenAds; i < adapter.items.size(); i += adapter.wallpapersBetweenAds + 1)
                adapter.items.add(i, null);
        }

        emitter.onComplete();
    }

    @Override
    public void onActivityResult(Object isGranted) {
        ((BindingFragment) owner).onPermissionResult((Boolean) isGranted);
    }
}
