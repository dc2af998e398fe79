/*
 * When a is called, starts the first rewarded, interstitial and app open ad loads, creating each
 * manager's shared instance if absent; each manager skips its load when its unit preference is
 * null.
 */
package ads;

// Loads the rewarded, interstitial and app open ads.
public final class AdInitializer implements h4.c_2 {

    public static final AdInitializer instance = new AdInitializer();

    @Override
    public final void a(h4.b_2 status) {

        if (RewardedAdManager.instance == null) {
            RewardedAdManager.instance = new RewardedAdManager();
        }
        RewardedAdManager.instance.loadAd();

        InterstitialManagerProvider.getInterstitialManager().loadAd();

        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = new AppOpenAdManager();
        }
        AppOpenAdManager.instance.loadAd();

    }

}
