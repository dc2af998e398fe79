/*
 * Tests the wallpaper grid. openList() starts the app, waits until the grid fragment's adapter
 * holds items, and keeps the fragment and its RecyclerView in fields. Screen tests cover cell
 * images, the ad slot and its native ad, taps, search, and the drawer's switch between all
 * wallpapers and favourites. The last tests call the adapter's ad insertion, the span lookup and
 * WallpapersCallback.shown directly on hand-built wallpapers. Favorites is a shared singleton that
 * the tests toggle and read.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.cuteanimegirlwallpaper.ui.wallpapers.WallpapersFragment;
import com.zendedor.wallpaper.admob.views.NativeAdTemplateView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.GridSpanLookup;
import adapter.WallpapersAdapter;
import ads.RewardedAdManager;
import app.AppTest;
import callbacks.WallpapersCallback;
import databinding.FragmentWallpapersBinding;
import favorite.Favorites;
import io.reactivex.Completable;
import adapter.AdInsertCallback;
import keys.PrefKeys;
import model.Wallpaper;
import viewmodel.WallpapersViewModel;
import wallpaper.PreferenceHelper;

public class WallpapersTest extends AppTest {

    WallpapersFragment fragment;
    RecyclerView list;

    void openList() {
        start();
        assertTrue(waitFor(() -> destination() == R.id.wallpapersFragment && current().getView() != null
                && ((WallpapersFragment) current()).wallpaperAdapter.getItemCount() > 0));
        fragment = (WallpapersFragment) current();
        list = ((FragmentWallpapersBinding) fragment.binding).recyclerView;
    }

    List<Object> titles() {
        List<Object> titles = new ArrayList<>();
        // Null entries are ad slots and stay null here, so a list comparison also checks where the
        // slots sit.
        for (Wallpaper wallpaper : fragment.wallpaperAdapter.items) titles.add(wallpaper == null ? null : wallpaper.title);
        return titles;
    }

    @Test
    public void theGridShowsTheWallpapersWithTheirImagesAndAnAdSlotAfterEachSpan() {
        openList();
        // Nine positions including the ad slot, which is the null at index 6.
        assertEquals(9, fragment.wallpaperAdapter.getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertTrue(waitFor(() -> first.findViewById(R.id.loadingView).getVisibility() == View.GONE));
        // A TransitionDrawable shows that the cell's image was set with a cross-fade once its
        // loading view hid.
        assertTrue(((android.widget.ImageView) first.findViewById(R.id.imageView)).getDrawable() instanceof TransitionDrawable);
        assertNull(fragment.wallpaperAdapter.items.get(6));
        // Scrolling 600 pixels brings position 6 into the layout, so that findViewByPosition can
        // return its view.
        list.scrollBy(0, 600);
        assertTrue(waitFor(() -> list.getLayoutManager().findViewByPosition(6) != null));
        NativeAdTemplateView ad = list.getLayoutManager().findViewByPosition(6).findViewById(R.id.adContainer);
        assertTrue(waitFor(() -> ad.getChildCount() > 0));
        // The native ad container gets a child whose text names the stored unit id.
        assertEquals("Ad: native-unit-1", ((TextView) ad.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingAWallpaperOpensItAndTappingAnAdDoesNothing() {
        openList();
        list.scrollBy(0, 600);
        assertTrue(waitFor(() -> list.getLayoutManager().findViewByPosition(6) != null));
        // Tapping the ad slot and then draining the main looper must leave the destination
        // unchanged. Tapping position 5 opens that wallpaper, which is passed in the arguments.
        list.getLayoutManager().findViewByPosition(6).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.id.wallpapersFragment, destination());
        list.getLayoutManager().findViewByPosition(5).performClick();
        assertTrue(waitFor(() -> destination() == R.id.wallpaperFragment));
        assertEquals("Blue Sea", ((Wallpaper) current().requireArguments().getParcelable("wallpaper")).title);
    }

    @Test
    public void searchFiltersByTitleAsTheQueryChanges() {
        openList();
        SearchView search = (SearchView) ((FragmentWallpapersBinding) fragment.binding).toolbarLayout.toolbar
                .getMenu().findItem(R.id.actionSearch).getActionView();
        // Matching ignores case, so pink finds both Pink titles, and no ad slot appears among only
        // two matches. An empty query brings back all nine positions.
        search.setQuery("pink", false);
        assertEquals(Arrays.asList("Pink Sky", "Pink Bloom"), titles());
        search.setQuery("", false);
        assertEquals(9, fragment.wallpaperAdapter.getItemCount());
    }

    /** The drawer slides as the device draws it. */
    static boolean drawerOpen(FragmentWallpapersBinding binding) {
        // Each call advances the slide by one step, so polling this lets isDrawerOpen change
        // during a wait.
        binding.drawerLayout.computeScroll();
        return binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void theDrawerSwitchesBetweenAllAndFavourites() {
        openList();
        FragmentWallpapersBinding binding = (FragmentWallpapersBinding) fragment.binding;
        // Item 1 becomes the only favourite, so it is the only title the favourites view may list.
        Favorites.getInstance().toggle(fragment.wallpaperAdapter.items.get(1));
        for (int i = 0; i < binding.toolbarLayout.toolbar.getChildCount(); i++) {
            // The toolbar's ImageButton children are clicked to open the drawer.
            if (binding.toolbarLayout.toolbar.getChildAt(i) instanceof ImageButton) binding.toolbarLayout.toolbar.getChildAt(i).performClick();
        }
        assertTrue(waitFor(() -> drawerOpen(binding) == true));
        binding.navigationView.getMenu().performIdentifierAction(R.id.navFavoriteWallpapers, 0);
        assertEquals(Arrays.asList("Blue Night"), titles());
        assertEquals(R.id.navFavoriteWallpapers, binding.navigationView.getCheckedItem().getItemId());
        // Picking an entry also closes the drawer. Switching back to all wallpapers restores the
        // nine positions and the checked item.
        assertTrue(waitFor(() -> drawerOpen(binding) == false));
        binding.navigationView.getMenu().performIdentifierAction(R.id.navWallpapers, 0);
        assertEquals(9, fragment.wallpaperAdapter.getItemCount());
        assertEquals(R.id.navWallpapers, binding.navigationView.getCheckedItem().getItemId());
    }

    @Test
    public void theRewardedAdLoadsWhenTheScreenIsCreated() {
        openList();
        // With the singleton cleared, the recreated activity must make a new manager and load its
        // ad.
        RewardedAdManager.instance = null;
        controller.recreate();
        assertTrue(waitFor(() -> RewardedAdManager.instance != null && RewardedAdManager.instance.ad != null));
    }

    @Test
    public void adSlotsFollowTheSpanCountTakeAWholeRowAndNeedANativeUnit() {
        GridLayoutManager layoutManager = new GridLayoutManager(RuntimeEnvironment.getApplication(), 2);
        // With span count 2 and the adapter's third argument 3, a slot falls after every 6
        // wallpapers: 13 items become 15, with nulls at 6 and 13.
        WallpapersAdapter adapter = new WallpapersAdapter(null, 3, layoutManager);
        for (int i = 0; i < 13; i++) adapter.items.add(new Wallpaper());
        // With no native unit id stored yet, insertion leaves the 13 items unchanged.
        Completable.create(new AdInsertCallback(adapter)).subscribe();
        assertEquals(13, adapter.items.size());
        PreferenceHelper.putString(PrefKeys.NATIVE_AD_ID, "native-unit-1");
        Completable.create(new AdInsertCallback(adapter)).subscribe();
        assertEquals(15, adapter.items.size());
        assertNull(adapter.items.get(6));
        assertNull(adapter.items.get(13));
        GridSpanLookup spans = (GridSpanLookup) layoutManager.getSpanSizeLookup();
        // The slot spans both columns, while a wallpaper takes one.
        assertEquals(2, spans.getSpanSize(6));
        assertEquals(1, spans.getSpanSize(7));
    }

    @Test
    public void favouritesAndSearchFilterTheShownWallpapers() {
        Wallpaper sky = new Wallpaper();
        sky.url = "a";
        sky.title = "Pink Sky";
        Wallpaper night = new Wallpaper();
        night.url = "b";
        night.title = "Blue Night";
        WallpapersViewModel viewModel = new WallpapersViewModel();
        // SKY matches Pink Sky regardless of case. viewType 3 with an empty query then keeps only
        // the favourites.
        viewModel.query = "SKY";
        assertEquals(Arrays.asList(sky), WallpapersCallback.shown(viewModel, Arrays.asList(sky, night)));
        Favorites.getInstance().toggle(night);
        viewModel.viewType = 3;
        viewModel.query = "";
        assertEquals(Arrays.asList(night), WallpapersCallback.shown(viewModel, Arrays.asList(sky, night)));
        // Toggling again leaves Favorites without the wallpaper, as the last line checks.
        Favorites.getInstance().toggle(night);
        assertFalse(Favorites.getInstance().isFavorite(night));
    }
}
