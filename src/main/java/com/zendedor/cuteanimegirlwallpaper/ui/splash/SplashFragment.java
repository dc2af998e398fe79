/*
 * Fetches remote settings on an IO thread and handles the result on the main thread. On success it
 * saves five ad unit ids to preferences, starts the mobile ads SDK unless a start is already under
 * way or done, and then moves to the wallpapers screen. A response marked unsuccessful, or a
 * failed request, shows a toast with the message and hands over to the base class's onError().
 */
package com.zendedor.cuteanimegirlwallpaper.ui.splash;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import ads.AdInitializer;

import api.ApiClient;

import com.google.android.gms.internal.ads.g0_2;
import com.zendedor.cuteanimegirlwallpaper.R;
import com.zendedor.wallpaper.application.MainApplication;

import d5.b40;
import d5.bp;
import d5.bx0;
import d5.ll;
import d5.wn;
import d5.xo;
import d5.yw;
import d5.zd0;

import k4.n_2;

import keys.PrefKeys;

import models.SettingsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import navigation.Navigator;

import settings.AppSettings;

import startup.BaseSplashFragment;

import wallpaper.PreferenceHelper;

public class SplashFragment extends BaseSplashFragment {

    @Override
    public void initAdsAndNavigate() {
        // Puts the screen back from any earlier error state before the request starts.
        binding.topGuideLineView.setVisibility(View.VISIBLE);
        binding.layoutError.setVisibility(View.GONE);

        // The network call runs on an IO thread, while onSuccess and onError run on the main
        // thread, where the toasts and the navigation below are made.
        ApiClient.getService().getSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes the service emits a SettingsResponse; any other type
                        // throws a ClassCastException inside this callback.
                        SettingsResponse result = (SettingsResponse) o;
                        if (result.isSuccess()) {
                            AppSettings settings = result.getSettings();

                            // Each of the five ids is stored under its own key before the SDK
                            // start below.
                            PreferenceHelper.putString(PrefKeys.BANNER_AD_ID, settings.getBannerAdId());
                            PreferenceHelper.putString(PrefKeys.INTERSTITIAL_AD_ID, settings.getInterstitialAdId());
                            PreferenceHelper.putString(PrefKeys.NATIVE_AD_ID, settings.getNativeAdId());
                            PreferenceHelper.putString(PrefKeys.REWARDED_AD_ID, settings.getRewardedAdId());
                            PreferenceHelper.putString(PrefKeys.APP_OPEN_AD_ID, settings.getAppOpenAdId());

                            // Starts the Mobile Ads SDK, or only registers the listener when it is already starting or started.
                            Context context = MainApplication.getAppContext();
                            AdInitializer listener = AdInitializer.instance;
                            g0_2 adsManager = g0_2.a();
                            // The lock on adsManager.b makes the check of flags d and e and the
                            // change to list a one step, so two calls made at once cannot both
                            // take the start branch.
                            synchronized (adsManager.b) {
                                // Flag d set: the listener is only added to list a. Flag e set:
                                // the listener is called at once with adsManager.c(). Neither set:
                                // this call does the start.
                                if (adsManager.d) {
                                    g0_2.a().a.add(listener);
                                } else if (adsManager.e) {
                                    listener.a(adsManager.c());
                                } else {
                                    // d is set before the work begins, so every later call takes
                                    // the first branch, even if the work below fails with a
                                    // RemoteException.
                                    adsManager.d = true;
                                    g0_2.a().a.add(listener);
                                    if (context == null) {
                                        // Thrown out of onSuccess while the lock is held; the lock
                                        // is released as the exception leaves the synchronized
                                        // block.
                                        throw new IllegalArgumentException("Context cannot be null.");
                                    }
                                    try {
                                        // The shared bx0 instance is created on first use and
                                        // reused afterwards.
                                        if (bx0.g == null) {
                                            bx0.g = new bx0();
                                        }
                                        bx0.g.h(context, null);
                                        adsManager.d(context);
                                        adsManager.c.V3(new wn(adsManager));
                                        adsManager.c.B3(new yw());
                                        adsManager.c.b();
                                        adsManager.c.U1(null, new b5.b_2<>(null));
                                        adsManager.f.getClass();
                                        adsManager.f.getClass();
                                        bp.a(context);
                                        xo<Boolean> flag = bp.j3;
                                        // This branch runs only when the value read for flag bp.j3
                                        // is false and the string from adsManager.b() does not end
                                        // in "0".
                                        if (!ll.d.c.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
                                            h.e_2.i("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                            adsManager.g = new zd0(adsManager);
                                            b40.b.post(new n_2(adsManager, listener));
                                        }
                                    } catch (RemoteException e) {
                                        h.e_2.m("MobileAdsSettingManager initialization failed", e);
                                    }
                                }
                            }
                            // Runs on every successful response, whichever SDK branch was taken.
                            navigateToAppropriateFragment();
                        } else {
                            Toast.makeText(SplashFragment.this.requireContext(), "Res: " + result.getMessage(), Toast.LENGTH_SHORT).show();

                            // The outer class must be named: inside the observer, a plain
                            // onError() would resolve only against the observer's
                            // onError(Throwable) and would not compile.
                            SplashFragment.this.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(SplashFragment.this.requireContext(), "Ex: " + t.getMessage(), Toast.LENGTH_SHORT).show();

                        SplashFragment.this.onError();
                    }
                });
    }

    private void navigateToAppropriateFragment() {
        // Any exception from navigating is printed and dropped, so a failed navigation leaves the
        // splash screen in place.
        try {
            Navigator.getInstance().navigate(R.id.action_splashFragment_to_wallpapersFragment, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getBackgroundDrawableId() {
        return R.drawable.splash;
    }
}
