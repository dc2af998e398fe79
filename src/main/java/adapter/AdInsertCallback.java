package adapter;

import ads.NativeAdLoader;
import app.ui.base.BindingFragment;
import p8.q_2;
import prefs.PrefKeys;
import wallpaper.PreferenceHelper;

/**
 * Each method casts owner to the type it needs, so calling a method on the wrong kind of owner
 * throws ClassCastException.
 */
public final class AdInsertCallback implements y7.d_2, f.b_2, q_2.b_2 {
    private final Object owner;

    public AdInsertCallback(WallpaperAdapter owner) {
        this.owner = owner;
    }
    public AdInsertCallback(q_2 owner) {
        this.owner = owner;
    }
    public AdInsertCallback(BindingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(y7.b_2 emitter) {
        /**
         * Insert ad placeholders
         */
        WallpaperAdapter owner_ = (WallpaperAdapter) owner;

        if (NativeAdLoader.instance == null)
            NativeAdLoader.instance = new NativeAdLoader();
        if (PreferenceHelper.getString(PrefKeys.ADS_KEY) != null) {
            // a null item marks the slot of an ad
            for (int i = owner_.spanCount; i < owner_.items.size(); i += owner_.spanCount + 1)
                owner_.items.add(i, null);
        }

        ((h8.a_2.a_3) emitter).a();
    }

    @Override
    public void b(Object newValue) {
        ((BindingFragment) owner).onToggle((Boolean) newValue);
    }
}
