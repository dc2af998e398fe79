/*
 * Loads one native ad into a NativeAdTemplateView on each loadAd call, reading the unit id from
 * preferences at call time and hiding the view when none is set. The builder gets the view wrapped
 * in NativeAdLoadedListener, a listener whose c schedules a fresh loadAd for the same view, and
 * fixed ad options. Then a loader is built and the request sent. Each setup step catches its own
 * RemoteException, so a failing step is logged and the rest still run.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import c4.j_2;

import com.zendedor.wallpaper.admob.views.NativeAdTemplateView;
import com.zendedor.wallpaper.application.MainApplication;

import keys.PrefKeys;

import d5.bm;
import d5.bo;
import d5.co;
import d5.gl;
import d5.gz;
import d5.il;
import d5.kl;
import d5.lk;
import d5.tk;
import d5.tn;
import d5.un;
import d5.wq;
import d5.yw;

import listeners.NativeAdLoadedListener;

import wallpaper.PreferenceHelper;

// Provides access to native ads.
public class NativeAdLoader {


    public static NativeAdLoader instance;

    /**
     * Read when the loader is created. loadAd requests the unit in the preference now, not this
     * captured unit.
     */
    public final String adUnitId = PreferenceHelper.getString(PrefKeys.NATIVE_AD_ID);

    public void loadAd(final NativeAdTemplateView view) {

        if (PreferenceHelper.getString(PrefKeys.NATIVE_AD_ID) != null) {

            Context context = MainApplication.getAppContext();
            String adUnitId = PreferenceHelper.getString(PrefKeys.NATIVE_AD_ID);

            com.google.android.gms.common.internal.b_2.e(context, "context cannot be null");

            il clientApi = kl.f.b;
            yw adapterFactory = new yw();
            bm builder = (bm) new gl(clientApi, context, adUnitId, adapterFactory, 0).d(context, false);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(view);

            try {
                builder.S3(new gz(loadedListener));
            } catch (RemoteException e) {
                h.e_2.m("Failed to add google native ad listener", e);
            }

            // Retries loading when the ad fails to load.
            c4.b_2 adListener = new c4.b_2() {
                @Override
                public void c(j_2 error) {
                    // A minute passes first, so failing requests don't repeat at once.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> loadAd(view), 60000);
                }
            };

            try {
                builder.T2(new lk(adListener));
            } catch (RemoteException e) {
                h.e_2.m("Failed to set AdListener.", e);
            }
            try {
                builder.X2(new wq(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                h.e_2.m("Failed to specify native ad options", e);
            }

            c4.d_2 adLoader;
            try {
                adLoader = new c4.d_2(context, builder.b(), tk.a);
            } catch (RemoteException e) {
                h.e_2.j("Failed to build AdLoader.", e);
                // If building fails, a loader around bo(new co()) is used instead, so the request
                // below still has a loader to go through.
                co fallbackDelegate = new co();
                adLoader = new c4.d_2(context, new bo(fallbackDelegate), tk.a);
            }

            tn requestBuilder = new tn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            un request = new un(requestBuilder);
            try {
                adLoader.c.Y(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e) {
                h.e_2.j("Failed to load ad.", e);
            }
        } else {
            // With no unit id the view is taken out of the layout rather than left empty.
            view.setVisibility(View.GONE);
        }

    }



}
