package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zendedor.wallpaper.admob.views.NativeAdTemplateView;
import com.zendedor.wallpaper.application.MainApplication;

import keys.PrefKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad managers request nothing without unit ids, and show an ad asked for early once it loads. */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    @Before
    public void reset() {
        RewardedAdManager.instance = null;
        InterstitialAdManager.instance = null;
        AppOpenAdManager.instance = null;
        NativeAdLoader.instance = null;
    }

    private List<String> shows() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shows = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) shows.add(item.msg);
        return shows;
    }

    @Test
    public void withoutUnitIdsNothingIsRequestedOrShown() {
        RewardedAdManager rewarded = new RewardedAdManager();
        InterstitialAdManager interstitial = InterstitialManagerProvider.getInterstitialManager();
        AppOpenAdManager appOpen = new AppOpenAdManager();
        NativeAdTemplateView view = new NativeAdTemplateView(MainApplication.instance, null);
        rewarded.loadAd();
        interstitial.loadAd();
        appOpen.loadAd();
        new NativeAdLoader().loadAd(view);
        rewarded.showAd();
        interstitial.showAd();
        assertEquals(0, shows().size());
        assertNull(rewarded.ad);
        assertNull(interstitial.interstitialAd);
        assertNull(appOpen.ad);
        assertEquals(0, view.getChildCount());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void anAdAskedForEarlyIsShownOnceLoaded() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.instance).edit()
                .putString(PrefKeys.INTERSTITIAL_AD_ID, "unit-i")
                .putString(PrefKeys.REWARDED_AD_ID, "unit-r").commit();
        InterstitialManagerProvider.getInterstitialManager().showAd();
        new RewardedAdManager().showAd();
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
        assertEquals(Arrays.asList("Interstitial ad shown: unit-i", "Rewarded ad shown: unit-r"), shows());
    }
}
