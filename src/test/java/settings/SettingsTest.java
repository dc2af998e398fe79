/*
 * Tests of the settings screen reached from the wallpaper list, on the AppTest base with
 * MainActivity and the local server. Helpers open the list or the settings and return the settings
 * fragment's binding; the tests cover the toolbar, the night mode switch and the recreated theme,
 * the rate, share, social, more-apps and privacy entries, their fallback when no store app
 * resolves, the consent form and the rating dialog.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import com.zendedor.cuteanimegirlwallpaper.MainActivity;
import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.app.ui.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import databinding.FragmentSettingsBinding;
import prefs.AppPrefs;

public class SettingsTest extends AppTest {

    /**
     * The app's web store page, the rate fallback target and the tail of the shared text.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.zendedor.cuteanimegirlwallpaper";

    void openList() {
        start();
        // The view must exist too, since the tests click inside it right after.
        assertTrue(waitFor(() -> destination() == R.id.wallpapersFragment && current().getView() != null));
    }

    FragmentSettingsBinding openSettings() {
        openList();
        // primaryButton on the list opens the settings; the binding is read only once the new
        // fragment has a view.
        current().requireView().findViewById(R.id.primaryButton).performClick();
        assertTrue(waitFor(() -> current() instanceof SettingsFragment && current().getView() != null));
        return ((SettingsFragment) current()).binding;
    }

    Intent started() {
        // Each call takes the next started activity, so successive calls see intents in the order
        // they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets only the https store page and nothing else be opened. */
    void onlyTheWebAnswers() {
        // With checkActivities on, starting an intent that no activity resolves fails, and only
        // the https store VIEW intent gets a resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), new ResolveInfo());
    }

    @Test
    public void theDrawerOpensTheSettingsWithTitleAndUpButton() {
        FragmentSettingsBinding binding = openSettings();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.settings), binding.toolbarLayout.toolbar.getTitle());
        assertNotNull(binding.toolbarLayout.toolbar.getNavigationIcon());
    }

    @Test
    public void nightModeIsSavedAndApplied() {
        FragmentSettingsBinding binding = openSettings();
        assertFalse(binding.toggleSwitch.isChecked());
        // Turning the switch on saves the flag, sets MODE_NIGHT_YES and recreates the screen, so
        // the binding is fetched again from current() before switching back.
        binding.toggleSwitch.setChecked(true);
        assertTrue(AppPrefs.getInstance().isNightModeEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Luminance runs from 0 for black to 1 for white; below 0.2 means a dark theme, above 0.8
        // a light one.
        assertTrue(recreatedBackgroundLuminance(binding) < 0.2);
        ((SettingsFragment) current()).binding.toggleSwitch.setChecked(false);
        assertTrue(recreatedBackgroundLuminance(((SettingsFragment) current()).binding) > 0.8);
    }

    /** Waits for the settings screen to be recreated and gives its theme's background luminance. */
    double recreatedBackgroundLuminance(FragmentSettingsBinding before) {
        // A binding other than before means a new SettingsFragment view exists, so the recreation
        // has happened.
        assertTrue(waitFor(() -> current() instanceof SettingsFragment && ((SettingsFragment) current()).binding != before));
        TypedValue background = new TypedValue();
        current().requireContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        return ColorUtils.calculateLuminance(background.data);
    }

    @Test
    public void theSavedNightModeIsAppliedAtStart() {
        AppPrefs.getInstance().setNightModeEnabled(true);
        // create alone applies the saved flag; the activity is kept in controller so the base
        // class ends it after the test.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theSwitchShowsTheSavedState() {
        AppPrefs.getInstance().setNightModeEnabled(true);
        // Both the saved flag and the current mode are set before opening, so the switch starts
        // checked.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        assertTrue(openSettings().toggleSwitch.isChecked());
    }

    @Test
    public void theEntriesOpenTheirPages() {
        FragmentSettingsBinding binding = openSettings();
        binding.rateButton.performClick();
        // Rate tries the market scheme first; share starts an intent wrapping another in
        // EXTRA_INTENT, whose text ends with a colon, two spaces and STORE.
        assertEquals("market://details?id=com.zendedor.cuteanimegirlwallpaper", started().getDataString());
        binding.shareButton.performClick();
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(":  " + STORE));
        binding.instagramButton.performClick();
        assertEquals("https://www.instagram.com/examplestudio/", started().getDataString());
        binding.moreAppsButton.performClick();
        assertEquals("market://developer?id=Example+Studio", started().getDataString());
        binding.privacyPolicyButton.performClick();
        assertTrue(started().getDataString().startsWith("https://app.termly.io/"));
    }

    @Test
    public void withoutAStoreAppRateFallsBackToTheWebAndShareSaysItFailed() {
        FragmentSettingsBinding binding = openSettings();
        onlyTheWebAnswers();
        // With only the web page resolvable, rate falls back to STORE, and share, whose start
        // fails, shows the some_error toast.
        binding.rateButton.performClick();
        assertEquals(STORE, started().getDataString());
        binding.shareButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.some_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentShowsTheFormWhichClosesOnAChoice() {
        FragmentSettingsBinding binding = openSettings();
        binding.consentButton.performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !form.isShowing());
        assertFalse(form.isShowing());
    }

    @Test
    public void theRatingDialogStoresTheFlagAndOpensTheStore() {
        openList();
        // secondaryButton on the list shows the rating dialog; its rate button closes it, stores
        // SHOW_RATING as true and, with only the web resolvable, opens STORE.
        current().requireView().findViewById(R.id.secondaryButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        onlyTheWebAnswers();
        dialog.findViewById(R.id.rateButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("ConfigurationManager.Configs.SHOW_RATING", false));
        assertEquals(STORE, started().getDataString());
    }
}
