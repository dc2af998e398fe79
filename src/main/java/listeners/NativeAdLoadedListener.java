package listeners;

import com.zendedor.wallpaper.admob.views.NativeAdTemplateView;

import d5.gz;

/**
 * Hands each loaded native ad to its template view.
 */
public class NativeAdLoadedListener implements gz.OnNativeAdLoadedListener {

    public final NativeAdTemplateView view;

    public NativeAdLoadedListener(NativeAdTemplateView view) {
        this.view = view;
    }

    @Override
    public void a(gz.NativeAd ad) {
        view.setNativeAd(ad);
    }
}
