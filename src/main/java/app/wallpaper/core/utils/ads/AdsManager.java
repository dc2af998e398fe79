/*
 * Wraps the Mobile Ads SDK for one activity. init starts the SDK, loadBanner requests an ad for
 * the layout's adView, and loadInterstitial creates and loads a fresh interstitial that replaces
 * the previous one.
 */
package app.wallpaper.core.utils.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zendedor.cuteanimegirlwallpaper.R;

/**
 * The viewer's ads: starts the SDK, loads the layout's banner (adView) and an interstitial.
 */
public class AdsManager {

    public Activity activity;
    public InterstitialAd interstitialAd;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        MobileAds.initialize(activity);
    }

    public void loadBanner() {
        // The activity's layout must already contain R.id.adView, or findViewById returns null and
        // loadAd throws.
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
