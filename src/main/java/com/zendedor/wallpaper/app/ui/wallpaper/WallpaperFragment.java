/*
 * Shows one wallpaper with its title, a progress bar, back, apply, share, download and favorite
 * buttons, a native ad and periodic interstitial ads. The Wallpaper and the shared Favorites come
 * in through onCreate. Binding creation counts screens for ads and sets the favorite icon. View
 * creation starts a bitmap load that reports to a LoadCallback. A granted permission result runs a
 * WallpaperTask off the main thread that reports to a DownloadObserver, while a denied one only
 * shows a message.
 */
package com.zendedor.wallpaper.app.ui.wallpaper;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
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

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WallpaperFragment extends BindingFragment {

    public static final int DEFAULT_FLAG = 0;

    public Wallpaper wallpaper;
    /**
     * Shared instance set in onCreate; updateFavoriteButton asks it whether the current wallpaper
     * is a favorite.
     */
    public Favorites favorites;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // updateFavoriteButton reads this instance, but only when a wallpaper is set.
        favorites = Favorites.getInstance();

        // Stays null without arguments, and then onViewCreated skips the title and the image load.
        if (getArguments() != null) wallpaper = getArguments().getParcelable(ArgumentKeys.WALLPAPER);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        if (wallpaper != null) {
            // A null title leaves the layout's own text in place.
            if (wallpaper.title != null) ((WallpaperFragmentBinding) binding).title.setText(wallpaper.title);
            ((WallpaperFragmentBinding) binding).progressBar.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            String url = wallpaper.url;
            // The callback holds this fragment, so the result of the Glide load below can reach
            // it.
            LoadCallback callback = new LoadCallback(this);
            // load the wallpaper as a bitmap into a target that reports to the callback
            Glide.with(MainApplication.getAppContext()).asBitmap().load(url).into(new ArgbBitmapTarget(imageLoader, callback));
        }

        View backButton = ((WallpaperFragmentBinding) binding).backButton;

        // setTranslationZ exists from Lollipop on; older versions go through ViewCompat with the same
        // 100f, so the back button and progress bar are drawn above the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            backButton.setTranslationZ(100f);
        else
            ViewCompat.setTranslationZ(backButton, 100f);

        // Same elevation step as for the back button.
        View progressBar = ((WallpaperFragmentBinding) binding).progressBar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            progressBar.setTranslationZ(100f);
        else
            ViewCompat.setTranslationZ(progressBar, 100f);

        ((WallpaperFragmentBinding) binding).applyButton.setOnClickListener(new NavigationClickHandler(this, 1));
        ((WallpaperFragmentBinding) binding).favoriteButton.setOnClickListener(new ActionClickHandler(this, 2));
    }

    @Override
    public void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            // This interstitial is shown on every granted result, apart from the AdCounter rhythm
            // used at binding creation.
            InterstitialManagerProvider.getInterstitialManager().showAd();

            String url = wallpaper.url;
            DownloadObserver observer = new DownloadObserver(this);
            // subscribe to the source on the io scheduler, the result comes on the main thread
            Completable.create(new WallpaperTask(url, true, 1)).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(observer);
        } else {
            // On denial nothing is downloaded; only this short message appears.
            Toast.makeText(requireContext(), "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindingCreated(ViewDataBinding dataBinding, LayoutInflater inflater, ViewGroup container, Bundle state) {
        WallpaperFragmentBinding binding = (WallpaperFragmentBinding) dataBinding;
        // an interstitial is shown on every second creation
        boolean showAd;
        // AdCounter.count is static, so the count runs across every instance. Starting from 0, the
        // first screen raises it to 1 and shows no ad. The next raises it to 2, resets it to 0 and
        // shows one.
        if (++AdCounter.count == 2) {
            AdCounter.count = 0;
            showAd = true;
        } else {
            showAd = false;
        }
        if (showAd) InterstitialManagerProvider.getInterstitialManager().showAd();
        // Sets the icon once at binding creation; the method is public, so it can be called again
        // to refresh the icon.
        updateFavoriteButton();
        // The loader is created lazily once, kept in a static field and reused by later screens.
        if (NativeAdLoader.instance == null) NativeAdLoader.instance = new NativeAdLoader();
        NativeAdLoader.instance.loadAd(binding.adView);
        // The second argument picks the action. ActionClickHandler gets 0, 1 and 2 for share,
        // download and favorite. NavigationClickHandler gets 0 and 1 for back and apply.
        binding.shareButton.setOnClickListener(new ActionClickHandler(this, 0));

        binding.backButton.setOnClickListener(new NavigationClickHandler(this, 0));

        binding.downloadButton.setOnClickListener(new ActionClickHandler(this, 1));
    }

    public final void updateFavoriteButton() {
        AppCompatImageView favoriteButton = ((WallpaperFragmentBinding) binding).favoriteButton;
        // With a wallpaper that Favorites reports as a favorite, the filled icon is shown. With a
        // null wallpaper, the border icon is shown and isFavorite is never called.
        favoriteButton.setImageResource(wallpaper != null && favorites.isFavorite(wallpaper) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }
}
