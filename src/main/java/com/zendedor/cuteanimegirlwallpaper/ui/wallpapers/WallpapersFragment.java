/*
 * Shows wallpapers in a grid inside a drawer layout, with a search action in the toolbar that
 * narrows the list by title. The list lives in a view model scoped to the activity: it is fetched
 * only while the model holds none, and an observer tied to the view's lifecycle reacts each time
 * the model's live data is set. When the binding is created, the grid adapter and the drawer
 * buttons are wired. When the view is created, the drawer entry for the current view type is
 * checked. Each onCreate also loads a rewarded ad.
 */
package com.zendedor.cuteanimegirlwallpaper.ui.wallpapers;

import android.app.SearchManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.WallpapersAdapter;

import ads.RewardedAdManager;

import api.ApiClient;

import app.ui.base.DrawerFragment;

import callbacks.NavigationListener;
import callbacks.WallpapersCallback;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

import databinding.FragmentWallpapersBinding;

import drawer.DrawerController;
import drawer.PrimaryButtonListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import layouts.DrawerControlsBinding;

import listeners.SecondaryButtonListener;

import viewmodel.WallpapersObserver;
import viewmodel.WallpapersViewModel;

public class WallpapersFragment extends DrawerFragment {

    /**
     * Set in onCreate; the search listener, the fetch and the drawer selection all read it.
     */
    public WallpapersViewModel viewModel;

    /**
     * Created in onCreate and given its controls in onBindingCreated; bind() needs both steps
     * done.
     */
    public DrawerController drawerController;

    /**
     * Built in onBindingCreated for the recycler view; it stays null until then.
     */
    public WallpapersAdapter wallpaperAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns the options menu on and refreshes it while the fragment is added and shown.
        setHasOptionsMenu(true);

        // It must exist before onBindingCreated, which sets its controls field.
        drawerController = new DrawerController();

        // The model is kept in the activity's store, so every instance of this fragment in that
        // activity shares it.
        // A model already stored under the key is reused rather than created again.
        viewModel = new ViewModelProvider(requireActivity()).get(WallpapersViewModel.class);

        // A single RewardedAdManager is created when none exists, and loadAd() runs on every
        // onCreate, whether the instance is new or reused.
        if (RewardedAdManager.instance == null) {
            RewardedAdManager.instance = new RewardedAdManager();
        }
        RewardedAdManager.instance.loadAd();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null)
            inflater.inflate(R.menu.wallpapers_action_menu, menu);

        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling;
                // filtering happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The shown wallpapers are filtered again by title.
                viewModel.query = query;
                // Setting the same list again still notifies the live data's observers, so they
                // run again with the new query; returning true marks the change as handled.
                viewModel.wallpapersData.setValue(viewModel.wallpapers);
                return true;
            }
        };

        MenuItem item = menu.findItem(R.id.actionSearch);

        // The search service and the searchable info both come from the application's current
        // activity, not from this fragment's own activity.
        SearchManager searchManager = (SearchManager) MainApplication.instance
                .currentActivity
                .getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (item != null)
            searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(
                    MainApplication.instance
                            .currentActivity
                            .getComponentName()));

            Context context = MainApplication.getAppContext();

            // A separate Resources object is built with the default locale, so the query hint is
            // read in the device's current default language.
            android.content.res.Configuration conf = context.getResources().getConfiguration();
            conf.locale = Locale.getDefault();

            DisplayMetrics metrics = new DisplayMetrics();
            Resources resources = new Resources(context.getAssets(), metrics, conf);

            searchView.setQueryHint(resources.getString(R.string.search));

            // The text field inside the SearchView is found by the appcompat id search_src_text,
            // so its hint color, text color and font can be set.
            SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);

            searchAutoComplete.setHintTextColor(MainApplication.getAppContext().getResources().getColor(R.color.searchHintColor));
            searchAutoComplete.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.textColor));

            searchAutoComplete.setTypeface(ResourcesCompat.getFont(MainApplication.getAppContext(), R.font.app_font_medium));

            searchView.setOnQueryTextListener(listener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads viewModel.viewType, so onCreate must already have set viewModel.
        updateNavigationSelection();

        ((FragmentWallpapersBinding) binding).navigationView.setNavigationItemSelectedListener(new NavigationListener(this));

        // Because the model belongs to the activity, a recreated view or a new instance of this
        // fragment reuses the stored list instead of fetching it again.
        if (viewModel.wallpapers == null) {
            ApiClient.getService().getWallpapers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new WallpapersObserver(viewModel));
        }

        LiveData wallpapersData = viewModel.wallpapersData;
        // The observer is tied to the view's lifecycle, which ends when the view is
        // destroyed.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The same callback class is also built in onBindingCreated, there with 0 as the second
        // argument instead of 1.
        wallpapersData.observe(viewLifecycleOwner, new WallpapersCallback(this, 1));
    }

    @Override
    public void onBindingCreated(ViewDataBinding dataBinding, LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        FragmentWallpapersBinding fragmentBinding = (FragmentWallpapersBinding) dataBinding;

        // The cast assumes the recycler view's layout manager is a GridLayoutManager; any other
        // manager throws a ClassCastException here. The value 3 is passed to the adapter together
        // with that manager.
        wallpaperAdapter = new WallpapersAdapter(
                new WallpapersCallback(this, 0),
                3,
                (GridLayoutManager) fragmentBinding.recyclerView.getLayoutManager());

        fragmentBinding.recyclerView.setAdapter(wallpaperAdapter);

        DrawerControlsBinding controls = fragmentBinding.drawerControls;
        // The controls are assigned before the listeners and bind() are set up, since both go
        // through drawerController.
        drawerController.controls = controls;
        controls.primaryButton.setOnClickListener(new PrimaryButtonListener(drawerController));
        controls.secondaryButton.setOnClickListener(new SecondaryButtonListener(drawerController));
        drawerController.bind();
    }

    public final void updateNavigationSelection() {
        // Checks the drawer entry that matches the current view type.
        switch (viewModel.viewType) {
            // View type 2 checks the wallpapers entry and 3 checks the favorites entry; any other
            // value leaves the checked item as it is.
            case 2:
                ((FragmentWallpapersBinding) binding).navigationView.setCheckedItem(R.id.navWallpapers);
                break;
            case 3:
                ((FragmentWallpapersBinding) binding).navigationView.setCheckedItem(R.id.navFavoriteWallpapers);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallpapers;
    }

    @Override
    public Toolbar getToolbar() {
        // The cast holds because getLayoutId returns fragment_wallpapers, which the mapper turns
        // into a FragmentWallpapersBindingImpl.
        return ((FragmentWallpapersBinding) binding).toolbarLayout.toolbar;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return ((FragmentWallpapersBinding) binding).drawerLayout;
    }
}
