package ads;

import c4.j_2;

import com.zendedor.wallpaper.application.MainApplication;

import keys.PrefKeys;

import wallpaper.PreferenceHelper;

// Provides access to interstitial ads.
public class InterstitialAdManager {

    public l4.a_2 interstitialAd;
    public boolean loadPending = false;
    /**
     * Read once when the manager is created. loadAd reads the preference again, so this is
     * not the unit requested.
     */
    public final String adUnitId = getAdUnitId();

    public static InterstitialAdManager instance;


    public void loadAd() {

        if (getAdUnitId() != null) {
            l4.a_2.a(
                    MainApplication.getAppContext()
                    , getAdUnitId()
                    , new c4.e_2(new c4.e_2.a_2())
                    , loadCallback);
        }

    }


    public final l4.b_2 loadCallback =
            new l4.b_2() {
                @Override
                public void a(j_2 adError) {
                    // With no ad held, the next showAd records a pending request instead of
                    // showing.
                    interstitialAd = null;
                }

                @Override
                public void b(Object ad) {
                    l4.a_2 interstitialAd = (l4.a_2) ad;
                    InterstitialAdManager.this.interstitialAd = interstitialAd;

                    // Shows the ad now if showAd was called before any ad had loaded.
                    if (loadPending) {
                        loadPending = false;
                        showAd();
                    }
                }
            };


    /**
     * shows the loaded ad to the user. If no ad is loaded yet, keep a note of the request and
     * show the next ad as soon as it is loaded.
     */
    public void showAd() {
        if (getAdUnitId() != null) {
            if (interstitialAd != null) {
                interstitialAd.d(MainApplication.instance.currentActivity);
                // A shown ad is spent, so a further show waits for the next load.
                interstitialAd = null;
            } else {
                loadPending = true;
            }
            // Every call starts a new load, whether an ad was shown or only marked pending.
            loadAd();
        }
    }

    public String getAdUnitId(){
        return PreferenceHelper.getString(PrefKeys.INTERSTITIAL_AD_ID);
    }

}
