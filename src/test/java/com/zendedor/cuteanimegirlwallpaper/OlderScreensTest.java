/*
 * Robolectric tests of the splash, wallpapers and image viewer activities, each started by an
 * explicit intent that may carry a Wallpaper whose image URL points at a local ApiServer. Helpers
 * run the main looper, poll for results of network threads and click dialog buttons; the tests
 * check navigation, favourites and rating flags in the activities' preferences, wallpaper setting,
 * downloads with their permission and dialog, and the image URLs chosen for the screen size.
 */
package com.zendedor.cuteanimegirlwallpaper;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static androidx.appcompat.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import app.wallpaper.core.models.Wallpaper;

import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** The older version's screens, started by intent, with images from the stand-in API. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    ApiServer server;
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 opens the private preferences file whose "favoris" set and rating flags the tests
     * read back.
     */
    SharedPreferences prefs = app.getSharedPreferences("cuteanimewallpapers_local_db", 0);

    @Before
    public void start() throws Exception {
        // Each test gets its own server on a free port, so handlers one test adds do not reach the
        // next.
        server = ApiServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, running the main looper after each sleep,
        // and fails the test if the condition still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    <T extends Activity> T start(Class<T> type, String image) {
        Intent intent = new Intent(app, type);
        // Only with an image does the intent carry a "wallpaper" extra, its URL being the server's
        // base URL plus the given path, such as thumb/pink.png.
        if (image != null) {
            Wallpaper w = new Wallpaper();
            w.imageUrl = server.baseUrl() + image;
            intent.putExtra("wallpaper", w);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Dialog d, int button) {
        ((AlertDialog) d).getButton(button).performClick();
        // Idling after the click runs work the button handler posted.
        idle();
    }

    @Test
    public void splashAnimatesThenOpensWallpapers() {
        // Only create runs first, so the developer view's TranslateAnimation is checked before the
        // activity starts.
        ActivityController<SplaashActivity> c = Robolectric.buildActivity(SplaashActivity.class).create();
        assertTrue(c.get().findViewById(R.id.developper).getAnimation() instanceof TranslateAnimation);
        SplaashActivity splash = c.start().resume().visible().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // No activity starts until the looper's clock moves 3 s ahead; then WallpapersActivity
        // opens and the splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(WallpapersActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void wallpapersTabsDrawerAndRateButton() {
        WallpapersActivity a = start(WallpapersActivity.class, null);
        assertEquals("New", a.getSupportActionBar().getTitle());
        assertTrue(a.newWallpapersFragment.isAdded());
        a.bottomNav.setSelectedItemId(R.id.nav_popular_wallpaper);
        // Idling after each tab change lets its fragment transaction commit before the title and
        // fragment are checked.
        idle();
        assertEquals("Popular", a.getSupportActionBar().getTitle());
        assertTrue(a.popularWallpapersFragment.isAdded());
        a.bottomNav.setSelectedItemId(R.id.nav_category_wallpaper);
        idle();
        assertEquals("Categories", a.getSupportActionBar().getTitle());
        assertTrue(a.categoriesFragment.isAdded());
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        a.findViewById(R.id.navRateBTN).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().endsWith("id=" + app.getPackageName()));
    }

    @Test
    public void viewerShowsImageAndKeepsFavorite() throws Exception {
        ImageViewerActivity a = start(ImageViewerActivity.class, "thumb/pink.png");
        waitFor(() -> a.imageView.getDrawable() != null);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // The favourite button's top-left pixel tells its two icons apart without naming their
        // resources.
        int notFavorite = pixel(a);
        a.favoriteButton.performClick();
        assertEquals(1, prefs.getStringSet("favoris", null).size());
        // A second viewer for the same image shows the favourite icon at once, so the state comes
        // from the saved set rather than the first activity.
        ImageViewerActivity again = start(ImageViewerActivity.class, "thumb/pink.png");
        assertNotEquals(notFavorite, pixel(again));
        again.favoriteButton.performClick();
        assertEquals(0, prefs.getStringSet("favoris", null).size());
        assertEquals(notFavorite, pixel(again));
        // Waiting for the second viewer's image lets its load finish inside this test.
        waitFor(() -> again.imageView.getDrawable() != null);
    }

    static int pixel(ImageViewerActivity a) {
        return ((BitmapDrawable) a.favoriteButton.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void setWallpaperShowsProgressUntilSet() throws Exception {
        ImageViewerActivity a = start(ImageViewerActivity.class, "thumb/blue.png");
        a.wallpaperButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void downloadAsksPermissionSavesAndRewards() throws Exception {
        ImageViewerActivity a = start(ImageViewerActivity.class, "thumb/green.png");
        a.downloadButton.performClick();
        // The first click only requests WRITE_EXTERNAL_STORAGE; no dialog appears before the grant
        // is delivered.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // A grant result of 0 is PERMISSION_GRANTED, after which the activity shows the dialog
        // held in dialogManager.
        a.onRequestPermissionsResult(123, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {0});
        Dialog dialog = a.dialogManager.dialog;
        click(dialog, BUTTON_POSITIVE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Passes only once exactly one file sits in the public Pictures folder and the
        // interstitial has loaded.
        waitFor(() -> dir.list() != null && dir.list().length == 1 && a.adsHelper.interstitialAd.isLoaded());
        click(dialog, BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedDownloadOpensTheDialogAgain() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        ImageViewerActivity a = start(ImageViewerActivity.class, "thumb/missing.png");
        a.downloadButton.performClick();
        Dialog first = a.dialogManager.dialog;
        click(first, BUTTON_POSITIVE);
        // A failed download replaces dialogManager.dialog with a new showing dialog and closes the
        // first.
        waitFor(() -> a.dialogManager.dialog != first && a.dialogManager.dialog.isShowing());
        assertFalse(first.isShowing());
    }

    @Test
    public void urlsFitTheScreen() throws Exception {
        // Server handler threads add paths while the test thread reads them, hence a
        // CopyOnWriteArrayList.
        List<String> seen = new CopyOnWriteArrayList<>();
        HttpHandler notFound = ex -> {
            seen.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(404, -1);
            ex.close();
        };
        server.http.createContext("/large/", notFound);
        server.http.createContext("/download/", notFound);
        // At xhdpi one dp is two pixels, so 360dp by 640dp gives 720 by 1280, the size later seen
        // in the download path.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        ImageViewerActivity a = start(ImageViewerActivity.class, "thumb/pink.png");
        waitFor(() -> a.progressBar.getVisibility() == View.GONE);
        // The preview was asked for under /large/ and got 404, so the progress bar hides with no
        // drawable set.
        assertNull(a.imageView.getDrawable());
        a.wallpaperButton.performClick();
        waitFor(() -> !a.dialogManager.dialog.isShowing());
        assertEquals(Arrays.asList("/large/pink.png", "/download/720x1280/pink.png"), seen);
        // At mdpi one dp is one pixel, so 400dp by 800dp gives download/400x800/.
        RuntimeEnvironment.setQualifiers("w400dp-h800dp-mdpi");
        assertEquals(server.baseUrl() + "download/400x800/pink.png", start(ImageViewerActivity.class, "thumb/pink.png").downloadUrl);
        // An image path without thumb/ is used unchanged as the download URL.
        ImageViewerActivity last = start(ImageViewerActivity.class, "pink.png");
        assertEquals(server.baseUrl() + "pink.png", last.downloadUrl);
        // Its preview loads; left running, it would finish inside the next test.
        waitFor(() -> last.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void ratingPromptFlags() {
        // The first launch shows no prompt and only clears first_open.
        assertNull(launch());
        assertFalse(prefs.getBoolean("first_open", true));
        // After the negative button the prompt still appears at the next launch; the neutral
        // button sets rate_app false, after which none appears.
        click(launch(), BUTTON_NEGATIVE);
        click(launch(), BUTTON_NEUTRAL);
        assertFalse(prefs.getBoolean("rate_app", true));
        assertNull(launch());
        // Setting rate_app back brings the prompt again; the positive button clears the flag and
        // starts an activity with a data URI.
        prefs.edit().putBoolean("rate_app", true).commit();
        click(launch(), BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("rate_app", true));
        assertNotNull(shadowOf(app).getNextStartedActivity().getData());
        assertNull(launch());
    }

    Dialog launch() {
        // Resetting ShadowDialog makes getLatestDialog return null unless this launch showed a
        // dialog.
        ShadowDialog.reset();
        start(WallpapersActivity.class, null);
        return ShadowDialog.getLatestDialog();
    }
}
