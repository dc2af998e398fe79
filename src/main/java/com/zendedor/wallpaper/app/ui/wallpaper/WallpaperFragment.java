package com.zendedor.wallpaper.app.ui.wallpaper;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

import actions.ActionClickHandler;
import actions.DownloadObserver;
import actions.NavigationClickHandler;

import ads.InterstitialManagerProvider;
import ads.NativeAdLoader;

import args.ArgumentKeys;

import app.ui.base.BindingFragment;

import callback.LoadCallback;

import counter.AdCounter;

import databinding.WallpaperFragmentBinding;

import favorite.Favorites;

import wallpaper.ArgbBitmapTarget;
import wallpaper.ImageLoader;
import wallpaper.WallpaperTask;

import model.Wallpaper;

import q0.t_2;

public class WallpaperFragment extends BindingFragment {

    public static final int DEFAULT_FLAG = 0;

    public Wallpaper wallpaper;
    public Favorites favorites;

    @Override
    public void H(Bundle state) {
        super.H(state);
        // The favorite icon in getToolbar reads this instance, but only when a wallpaper is set.
        favorites = Favorites.getInstance();

        if (j_3 != null) wallpaper = j_3.getParcelable(ArgumentKeys.WALLPAPER);
    }

    @Override
    public void U(View view, Bundle state) {
        // Without a wallpaper nothing is loaded and the title is left as it is; a wallpaper
        // without a title still loads.
        if (wallpaper != null) {
            if (wallpaper.title != null) ((WallpaperFragmentBinding) binding).title.setText(wallpaper.title);
            ((WallpaperFragmentBinding) binding).progressBar.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            String url = wallpaper.url;
            LoadCallback callback = new LoadCallback(this);
            // load the wallpaper as a bitmap into a target that reports to the callback
            x2.g_2 request = x2.b_2.d(MainApplication.getAppContext()).k().B(url);
            request.y(new ArgbBitmapTarget(imageLoader, callback), null, request, x3.e_2.a);
        }

        View toolbar = ((WallpaperFragmentBinding) binding).backButton;

        // setTranslationZ exists from Lollipop on; older versions go through t_2.I with the same
        // 100f, so the back button and progress bar are drawn above the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setTranslationZ(100f);
        else
            t_2.I(toolbar, 100f);

        View progressBar = ((WallpaperFragmentBinding) binding).progressBar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            progressBar.setTranslationZ(100f);
        else
            t_2.I(progressBar, 100f);

        ((WallpaperFragmentBinding) binding).applyButton.setOnClickListener(new NavigationClickHandler(this, 1));
        ((WallpaperFragmentBinding) binding).favoriteButton.setOnClickListener(new ActionClickHandler(this, 2));
    }

    @Override
    public void onToggle(Boolean isGranted) {
        if (isGranted) {
            // The interstitial is requested before the download is set up.
            InterstitialManagerProvider.getInterstitialManager().show();

            String url = wallpaper.url;
            y7.a_2 completable = y7.a_2.a(new WallpaperTask(url, true, 1));
            y7.j_2 observeScheduler = z7.a_2.a();
            h8.b_2 source = new h8.b_2(completable, observeScheduler);
            y7.j_2 subscribeScheduler = o8.a_2.a;
            // Fails at once with the same message if the scheduler field was never set.
            if (subscribeScheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            DownloadObserver observer = new DownloadObserver(this);
            // subscribe to the source on the scheduler and keep the scheduled task as the disposable
            try {
                h8.c_2 subscribeObserver = new h8.c_2(observer, source);
                a8.b_2 task = subscribeScheduler.b(subscribeObserver);
                d8.b_2.c(subscribeObserver.f, task);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                u.c_2.b(e);
                n8.a_2.b(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
        } else {
            // Without permission no download starts, and only a short toast is shown.
            Toast.makeText(b0(), "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindingCreated(ViewDataBinding dataBinding, LayoutInflater inflater, ViewGroup container, Bundle state) {
        WallpaperFragmentBinding binding = (WallpaperFragmentBinding) dataBinding;
        // an interstitial is shown on every second creation
        boolean showAd;
        // The count is static, so it is shared by every instance and survives new fragments. It
        // goes 1, then 2, resets to 0, and shows on the second.
        if (++AdCounter.count == 2) {
            AdCounter.count = 0;
            showAd = true;
        } else {
            showAd = false;
        }
        if (showAd) InterstitialManagerProvider.getInterstitialManager().show();
        getToolbar();
        // Created lazily once and then reused by all later fragments.
        if (NativeAdLoader.instance == null) NativeAdLoader.instance = new NativeAdLoader();
        NativeAdLoader.instance.load(binding.adView);
        // Share is action 0, back is navigation 0 and download is action 1.
        binding.shareButton.setOnClickListener(new ActionClickHandler(this, 0));

        binding.backButton.setOnClickListener(new NavigationClickHandler(this, 0));

        binding.downloadButton.setOnClickListener(new ActionClickHandler(this, 1));
    }

    public final void getToolbar() {
        AppCompatImageView favoriteButton = ((WallpaperFragmentBinding) binding).favoriteButton;
        // A null wallpaper short-circuits before favorites is used and shows the outline icon.
        favoriteButton.setImageResource(wallpaper != null && favorites.isFavorite(wallpaper) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }
}
