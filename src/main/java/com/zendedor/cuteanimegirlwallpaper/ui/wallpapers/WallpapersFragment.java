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

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.WallpapersAdapter;

import ads.RewardedAdManager;

import api.ApiClient;

import app.ui.base.DrawerFragment;

import callbacks.NavigationListener;
import callbacks.WallpapersCallback;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

import d1.k_2;
import d1.y_2;

import databinding.FragmentWallpapersBinding;

import drawer.DrawerController;
import drawer.PrimaryButtonListener;

import f1.m_2;
import f1.o_2;
import f1.p_2;
import f1.r_2;
import f1.s_2;

import java.util.Locale;

import layouts.DrawerControlsBinding;

import listeners.SecondaryButtonListener;

import viewmodel.WallpapersObserver;
import viewmodel.WallpapersViewModel;

public class WallpapersFragment extends DrawerFragment {

    public WallpapersViewModel viewModel;

    public DrawerController drawerController;

    public WallpapersAdapter wallpaperAdapter;

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);

        // Turns the options menu on and refreshes it while the fragment is added and shown.
        if (!F) {
            F = true;
            k_2 host = w;
            if (host != null && o && !C) {
                host.l();
            }
        }

        drawerController = new DrawerController();

        // The model is kept in the activity's store, so every instance of this fragment in that
        // activity shares it.
        ComponentActivity activity = a0();
        s_2 store = activity.j();
        o_2 factory = activity.o();
        String canonicalName = WallpapersViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the prefix plus the canonical name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:viewmodel.WallpapersViewModel". This
        // gives one entry per model class.
        String key = n.f_2.a("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        m_2 model = store.a.get(key);
        // A model already stored under the key is reused rather than created again.
        if (WallpapersViewModel.class.isInstance(model)) {
            if (factory instanceof r_2) {
                ((r_2) factory).b(model);
            }
        } else {
            model = factory instanceof p_2
                    ? ((p_2) factory).c(key, WallpapersViewModel.class)
                    : factory.a(WallpapersViewModel.class);
            m_2 previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (WallpapersViewModel) model;

        // The rewarded ad manager is created once, but loadAd runs every time this fragment is
        // created.
        if (RewardedAdManager.instance == null) {
            RewardedAdManager.instance = new RewardedAdManager();
        }
        RewardedAdManager.instance.loadAd();
    }

    @Override
    public void I(Menu menu, MenuInflater inflater) {
        if (menu != null)
            inflater.inflate(R.menu.wallpapers_action_menu, menu);

        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
        };

        MenuItem item = menu.findItem(R.id.actionSearch);

        // Depends on MainApplication.instance.currentActivity being set while the menu is built.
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

            // A separate Resources built with the default locale resolves the hint. Blank
            // DisplayMetrics are enough because only a string is read.
            android.content.res.Configuration conf = context.getResources().getConfiguration();
            conf.locale = Locale.getDefault();

            DisplayMetrics metrics = new DisplayMetrics();
            Resources resources = new Resources(context.getAssets(), metrics, conf);

            searchView.setQueryHint(resources.getString(R.string.search));

            // search_src_text is the SearchView's own text field, which gets the app's colors and
            // font.
            SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);

            searchAutoComplete.setHintTextColor(MainApplication.getAppContext().getResources().getColor(R.color.searchHintColor));
            searchAutoComplete.setTextColor(MainApplication.getAppContext().getResources().getColor(R.color.textColor));

            searchAutoComplete.setTypeface(i0.e_2.b(MainApplication.getAppContext(), R.font.app_font_medium));

            searchView.setOnQueryTextListener(listener);
        }
    }

    @Override
    public void U(View view, Bundle savedInstanceState) {
        super.U(view, savedInstanceState);

        // Reads viewModel.viewType, so H must already have set viewModel.
        updateNavigationSelection();

        ((FragmentWallpapersBinding) binding).navigationView.setNavigationItemSelectedListener(new NavigationListener(this));

        // The list is fetched only once per view model, so a recreated view reuses wallpapers that
        // are already loaded.
        if (viewModel.wallpapers == null) {
            b0.f_2.a(ApiClient.getService().getWallpapers(),
                    new WallpapersObserver(viewModel));
        }

        LiveData wallpapersData = viewModel.wallpapersData;
        // The observer is tied to S, which is null before the view exists and after it is
        // destroyed.
        y_2 viewLifecycleOwner = S;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        wallpapersData.d(viewLifecycleOwner, new WallpapersCallback(this, 1));
    }

    @Override
    public void onBindingInflated(ViewDataBinding dataBinding, LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        FragmentWallpapersBinding fragmentBinding = (FragmentWallpapersBinding) dataBinding;

        wallpaperAdapter = new WallpapersAdapter(
                new WallpapersCallback(this, 0),
                3,
                (GridLayoutManager) fragmentBinding.recyclerView.getLayoutManager());

        fragmentBinding.recyclerView.setAdapter(wallpaperAdapter);

        DrawerControlsBinding controls = fragmentBinding.drawerControls;
        // controls must be assigned and both listeners set before bind() runs.
        drawerController.controls = controls;
        controls.primaryButton.setOnClickListener(new PrimaryButtonListener(drawerController));
        controls.secondaryButton.setOnClickListener(new SecondaryButtonListener(drawerController));
        drawerController.bind();
    }

    public final void updateNavigationSelection() {
        // Checks the drawer entry that matches the current view type.
        switch (viewModel.viewType) {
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
        return ((FragmentWallpapersBinding) binding).toolbarLayout.toolbar;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return ((FragmentWallpapersBinding) binding).drawerLayout;
    }
}
