/*
 * Tests of the splash screen's settings request to the local server on the AppTest base. A
 * successful reply saves the ad unit ids, gets the three full-screen ad managers loaded and moves
 * to the wallpapers; a failed reply or an unreachable server toasts a message and shows the error
 * layout, and retry asks again.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.cuteanimegirlwallpaper.ui.splash.SplashFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ads.AppOpenAdManager;
import ads.InterstitialAdManager;
import ads.RewardedAdManager;
import app.AppTest;
import server.ApiServer;

public class SplashTest extends AppTest {

    @Test
    public void settingsSaveTheAdUnitsStartTheAdsAndOpenTheWallpapers() {
        start();
        assertTrue(waitFor(() -> destination() == R.id.wallpapersFragment));
        assertEquals("native-unit-1", PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString(keys.PrefKeys.NATIVE_AD_ID, null));
        // Polls until the rewarded, interstitial and app-open managers made at start all hold an
        // ad.
        assertTrue(waitFor(() -> RewardedAdManager.instance.ad != null
                && InterstitialAdManager.instance.interstitialAd != null && AppOpenAdManager.instance.ad != null));
        assertEquals("interstitial-unit-1", InterstitialAdManager.instance.adUnitId);
    }

    @Test
    public void aFailedReplyShowsItsMessageAndTheErrorLayout() {
        // Replacing the settings body makes the server answer with success false; its message
        // returns in a toast prefixed "Res: ".
        server.settings = "{\"success\": false, \"message\": \"Maintenance\"}";
        start();
        assertTrue(waitFor(() -> "Res: Maintenance".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(current() instanceof SplashFragment);
        assertNotNull(current().requireView().getBackground());
        assertEquals(View.VISIBLE, current().requireView().findViewById(R.id.layoutError).getVisibility());
        assertEquals(R.id.splashFragment, destination());
    }

    @Test
    public void retryAsksAgainOnceTheServerAnswers() throws Exception {
        // The port is kept so the restarted server answers at the base URL ApiClient already uses;
        // while it is down the toast starts with "Ex: ".
        int port = server.http.getAddress().getPort();
        server.stop();
        start();
        View error = current().requireView().findViewById(R.id.layoutError);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ex: "));
        server = ApiServer.start(port);
        current().requireView().findViewById(R.id.retryButton).performClick();
        assertTrue(waitFor(() -> destination() == R.id.wallpapersFragment));
    }
}
