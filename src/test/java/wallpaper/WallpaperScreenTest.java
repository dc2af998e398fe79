/*
 * Drives the single-wallpaper screen under Robolectric. open() starts the app if needed, waits for
 * the grid to fill, taps its first cell and stores the opened fragment and its binding in the two
 * fields the tests then read. Tests tap the screen's buttons and check the results through
 * shadows: logged interstitial shows, started intents, content-resolver inserts, broadcasts,
 * toasts, window flags and the favorite drawable. The last tests skip the screen and run the image
 * task and the cropper directly, on images from the test server or built in code.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.cuteanimegirlwallpaper.ui.wallpapers.WallpapersFragment;
import com.zendedor.wallpaper.app.ui.wallpaper.WallpaperFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import args.ArgumentKeys;
import databinding.WallpaperFragmentBinding;
import favorite.Favorites;
import io.reactivex.Completable;
import model.Wallpaper;
import navigation.Navigator;
import screen.DisplayUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WallpaperScreenTest extends AppTest {

    WallpaperFragment fragment;
    WallpaperFragmentBinding binding;

    /**
     * A later call after the back button reuses the running app, because start() runs only while
     * there is no controller. Each call waits until the grid holds at least one child before it
     * clicks the first one.
     */
    void open() {
        if (controller == null) start();
        assertTrue(waitFor(() -> current() instanceof WallpapersFragment && current().getView() != null
                && ((RecyclerView) current().requireView().findViewById(R.id.recyclerView)).getChildCount() > 0));
        ((RecyclerView) current().requireView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(waitFor(() -> current() instanceof WallpaperFragment && current().getView() != null));
        fragment = (WallpaperFragment) current();
        binding = (WallpaperFragmentBinding) fragment.binding;
    }

    int shows() {
        // Counts every Ads-tag entry logged so far that starts with the interstitial message, so
        // the count adds up across the openings within one test.
        return (int) ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("Interstitial ad shown")).count();
    }

    int favoriteIcon() {
        // Robolectric's drawable shadow gives the resource id the button's current drawable was
        // made from, which tells the filled icon from the border one.
        return shadowOf(binding.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theScreenShowsTheWallpaperAndEverySecondOpeningTheInterstitial() {
        open();
        assertEquals("Pink Sky", binding.title.getText().toString());
        assertEquals(R.drawable.ic_favorite_border, favoriteIcon());
        assertTrue(waitFor(() -> binding.progressBar.getVisibility() == View.GONE && binding.adView.getChildCount() > 0));
        assertNotNull(binding.image.getDrawable());
        // The first opening shows no interstitial. The second raises the count to 1 and the third
        // leaves it at 1, which is the every-second-opening rule.
        assertEquals(0, shows());
        binding.backButton.performClick();
        open();
        assertTrue(waitFor(() -> shows() == 1));
        binding.backButton.performClick();
        open();
        // Waiting for the banner gives the third opening time to show an interstitial before the
        // count is read.
        waitFor(() -> binding.adView.getChildCount() > 0);
        assertEquals(1, shows());
    }

    @Test
    public void shareSendsTheLink() {
        open();
        binding.shareButton.performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        // The share button starts a chooser that wraps the send intent as EXTRA_INTENT. That
        // intent carries the thumbnail link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(server.baseUrl() + "thumb/pink.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aGrantedDownloadShowsTheInterstitialAndSavesThePng() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A one-element array lets the anonymous stream below record its close, since a captured
        // local must be effectively final.
        boolean[] closed = {false};
        // The test expects the save to write to the image row with id 1. Overriding close() lets
        // it see that the stream was closed.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream() {
                    @Override
                    public void close() {
                        closed[0] = true;
                    }
                });
        open();
        binding.downloadButton.performClick();
        assertTrue(waitFor(() -> "Saved to Pictures/Wallpapers".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(closed[0]);
        // The single opening shows no interstitial, so this 1 comes from the download itself.
        assertEquals(1, shows());
        assertEquals("Pictures/Wallpapers", shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aDeniedDownloadSaysSo() {
        open();
        binding.downloadButton.performClick();
        // With no permission granted, the click requests it. The test answers with that request
        // code and -1 (PERMISSION_DENIED) as the only result.
        int code = shadowOf(controller.get()).getLastRequestedPermission().requestCode;
        controller.get().onRequestPermissionsResult(code, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {-1});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteIsKeptAndShownInTheFavourites() {
        open();
        binding.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite, favoriteIcon());
        // Dropping the singleton makes getInstance hand out a newly obtained instance, so the
        // check passes only if the favorite outlives the old one. The same is done after
        // unfavoriting, which must leave an empty list.
        Favorites.instance = null;
        assertTrue(Favorites.getInstance().isFavorite(fragment.wallpaper));
        binding.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite_border, favoriteIcon());
        Favorites.instance = null;
        assertEquals(0, Favorites.getInstance().wallpapers.size());
    }

    @Test
    public void applyOpensTheFullScreenViewerWhoseButtonReturns() {
        open();
        binding.applyButton.performClick();
        assertTrue(waitFor(() -> destination() == R.id.viewerFragment && current().getView() != null));
        // FLAG_LAYOUT_NO_LIMITS must be set while the viewer shows. It must be cleared again once
        // the viewer's button returns to the wallpaper screen.
        int flags = controller.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
        ImageView image = current().requireView().findViewById(R.id.image);
        assertTrue(waitFor(() -> image.getDrawable() != null));
        current().requireView().findViewById(R.id.button).performClick();
        assertTrue(waitFor(() -> destination() == R.id.wallpaperFragment));
        flags = controller.get().getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ((WallpaperFragmentBinding) ((WallpaperFragment) current()).binding).backButton.performClick();
        assertTrue(waitFor(() -> destination() == R.id.wallpapersFragment));
    }

    @Test
    public void theViewerWithoutAWallpaperOpensEmpty() {
        open();
        // Null arguments give the viewer no wallpaper, so its image must stay without a drawable.
        Navigator.getInstance().navigate(R.id.viewerFragment, null);
        assertTrue(waitFor(() -> destination() == R.id.viewerFragment && current().getView() != null));
        assertNull(((ImageView) current().requireView().findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void anImageThatFailsToLoadEndsTheWait() {
        start();
        List<Integer> failed = new ArrayList<>();
        // Modes 0 and 1 both run against a missing image. Each error records its mode, so the wait
        // ends only after both tasks have failed.
        for (int mode : new int[] {0, 1}) {
            Completable.create(new WallpaperTask(server.baseUrl() + "thumb/missing.png", false, mode))
                    .subscribe(() -> { }, e -> failed.add(mode));
        }
        assertTrue(waitFor(() -> failed.size() == 2));
        assertTrue(waitFor(() -> current() instanceof WallpapersFragment));
        // A wallpaper holding only the missing URL still has to bring the progress bar to GONE, so
        // a failed load must end the wait.
        Wallpaper missing = new Wallpaper();
        missing.url = server.baseUrl() + "thumb/missing.png";
        Bundle args = new Bundle();
        args.putParcelable(ArgumentKeys.WALLPAPER, missing);
        Navigator.getInstance().navigate(R.id.action_wallpapersFragment_to_wallpaper_navigation, args);
        assertTrue(waitFor(() -> current() instanceof WallpaperFragment && current().getView() != null
                && ((WallpaperFragmentBinding) ((WallpaperFragment) current()).binding).progressBar.getVisibility() == View.GONE));
    }

    @Test
    public void modeZeroSetsTheScreenSizedWallpaper() {
        start();
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Mode 0 with the flag true sets the system wallpaper, and its bitmap must match the
        // display size exactly.
        Completable.create(new WallpaperTask(server.baseUrl() + "thumb/blue.png", true, 0)).subscribe();
        assertTrue(waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(DisplayUtils.getDisplaySize().width, set.getWidth());
        assertEquals(DisplayUtils.getDisplaySize().height, set.getHeight());
    }

    /** A source whose middle third is green, the rest red, along its long side. */
    static Bitmap striped(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // along is the third of the long side (0, 1 or 2) that a pixel lies in. For
                // 900x60, x from 300 to 599 gives 1 (green), while x below 300 gives 0 and x from
                // 600 gives 2 (both red).
                int along = width > height ? x * 3 / width : y * 3 / height;
                bitmap.setPixel(x, y, along == 1 ? Color.GREEN : Color.RED);
            }
        }
        return bitmap;
    }

    @Test
    public void theCropperCutsTheCentreOfWideAndTallImages() {
        start();
        DisplayUtils.DisplaySize size = DisplayUtils.getDisplaySize();
        // Both opposite corners can be green only if the whole crop lies within the middle third
        // of the long side, for the wide and the tall source alike.
        for (Bitmap source : new Bitmap[] {striped(900, 60), striped(60, 900)}) {
            Bitmap crop = BitmapCropper.centerCrop(source);
            assertEquals(size.width, crop.getWidth());
            assertEquals(size.height, crop.getHeight());
            assertEquals(Color.GREEN, crop.getPixel(0, 0));
            assertEquals(Color.GREEN, crop.getPixel(size.width - 1, size.height - 1));
        }
        // An image of the screen's own shape, where a truncated scale falls a pixel short.
        RuntimeEnvironment.setQualifiers("w480dp-h800dp");
        // 600x1000 has the 3:5 shape of this screen, which is 480x800 pixels at Robolectric's
        // default mdpi density. The scale is 800/1000 = 0.8, so the height must be exactly 800,
        // not 799.
        assertEquals(800, BitmapCropper.centerCrop(Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888)).getHeight());
    }
}
