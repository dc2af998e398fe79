/*
 * Robolectric tests of the rewarded, interstitial, app-open and native ad managers, driven by unit
 * ids saved in the default shared preferences. A show is detected through the messages the
 * managers log under the "Ads" tag, read only after the main looper has run, and each test begins
 * with the managers' static instances cleared.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import c4.j_2;

import com.zendedor.wallpaper.admob.views.NativeAdTemplateView;
import com.zendedor.wallpaper.application.MainApplication;

import keys.PrefKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad managers request nothing without unit ids, request the saved units, and show an ad asked for early
 * once it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    @Before
    public void reset() {
        // Clears the static instances so nothing created by an earlier test survives into the next
        // one.
        RewardedAdManager.instance = null;
        InterstitialAdManager.instance = null;
        AppOpenAdManager.instance = null;
        NativeAdLoader.instance = null;
    }

    private List<String> shows() {
        // Idling first runs work the managers posted to the main looper, so shows waiting on a
        // load are logged before the messages are read.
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
        // With no unit ids saved, neither load nor show logs anything, every ad field stays null,
        // and the native view is left empty and hidden.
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
        // Nothing is logged before the looper runs, so both shows wait for their loads; the
        // expected list also fixes the order, interstitial first, as the showAd calls were made.
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
        assertEquals(Arrays.asList("Interstitial ad shown: unit-i", "Rewarded ad shown: unit-r"), shows());
    }

    @Test
    public void managersMadeBeforeTheUnitsAreSavedRequestTheSavedUnits() {
        AppOpenAdManager appOpen = new AppOpenAdManager();
        InterstitialAdManager interstitial = InterstitialManagerProvider.getInterstitialManager();
        NativeAdLoader loader = new NativeAdLoader();
        // The preferences are written after the three managers exist, so the checks below hold
        // only if unit ids are read when loading or showing, not at construction.
        PreferenceManager.getDefaultSharedPreferences(MainApplication.instance).edit()
                .putString(PrefKeys.APP_OPEN_AD_ID, "unit-o")
                .putString(PrefKeys.INTERSTITIAL_AD_ID, "unit-i")
                .putString(PrefKeys.NATIVE_AD_ID, "unit-n").commit();
        NativeAdTemplateView view = new NativeAdTemplateView(MainApplication.instance, null);
        appOpen.loadAd();
        interstitial.showAd();
        loader.loadAd(view);
        assertEquals(Arrays.asList("Interstitial ad shown: unit-i"), shows());
        assertEquals("unit-o", appOpen.ad.a);
        // The native loader's first child is a TextView reading "Ad: " followed by the unit id.
        assertEquals("Ad: unit-n", ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void aPendingAppOpenShowIsToldWhenTheLoadFails() {
        AppOpenAdManager appOpen = new AppOpenAdManager();
        List<j_2> told = new ArrayList<>();
        appOpen.loadPending = true;
        appOpen.pendingCallback = told::add;
        j_2 error = new j_2();
        // loadCallback.a is given a j_2 while a show is pending; the pending callback must receive
        // that same object exactly once, and loadPending must end false.
        appOpen.loadCallback.a(error);
        assertEquals(Arrays.asList(error), told);
        assertFalse(appOpen.loadPending);
    }
}
