/*
 * Keeps one app open ad for the unit id stored in preferences and reloads it after a show. loadAd
 * builds a request and hands loadCallback to the loader. On success b stores the ad and, if a show
 * was pending, shows it with pendingCallback and starts the next load. On failure a drops the ad
 * and reports the error to any pending caller.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import c4.j_2;
import c4.m_2;

import com.google.android.gms.internal.ads.o1_2;
import com.zendedor.wallpaper.application.MainApplication;

import keys.PrefKeys;

import d5.l20;
import d5.tk;
import d5.tn;
import d5.un;
import d5.z10;

import wallpaper.PreferenceHelper;

// Provides access to app open ads.
public class AppOpenAdManager {

    public r4.a_2 ad;
    /**
     * When true, the next result is used at once: b shows the ad and a passes the error on.
     * pendingCallback must then be set, as both call it without a null check.
     */
    public boolean loadPending = false;
    public m_2 pendingCallback;
    /**
     * Read once when the manager is created; loadAd requests the unit it reads again from
     * the preference.
     */
    public final String adUnitId = getAdUnitId();
    public static AppOpenAdManager instance;


    public void loadAd() {
        if (getAdUnitId() != null) {
            tn requestBuilder = new tn();
            Context context = MainApplication.getAppContext();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            un request = new un(requestBuilder);
            r4.b_2 loadCallback = this.loadCallback;
            com.google.android.gms.common.internal.b_2.e(context, "Context cannot be null.");
            com.google.android.gms.common.internal.b_2.e(getAdUnitId(), "AdUnitId cannot be null.");
            com.google.android.gms.common.internal.b_2.e(loadCallback, "LoadCallback cannot be null.");
            o1_2 adLoader = new o1_2(context, getAdUnitId());
            try {
                z10 adManager = adLoader.a;
                // With no loader object nothing is requested and neither callback runs, so a
                // pending show stays pending.
                if (adManager != null) {
                    adManager.L3(tk.a.a(adLoader.b, request), new l20(loadCallback, adLoader));
                }
            } catch (RemoteException e) {
                h.e_2.o("#007 Could not call remote method.", e);
            }
        }
    }


    /**
     * One callback object serves every request, so overlapping loads all write into the same ad
     * and loadPending fields.
     */
    public final r4.b_2 loadCallback =
            new r4.b_2() {

                @Override
                public void a(j_2 adError) {
                    ad = null;
                    // The pending show is told that no ad came, so its caller goes on.
                    if (loadPending) {
                        loadPending = false;
                        pendingCallback.a(adError);
                    }
                }

                @Override
                public void b(Object ad) {
                    r4.a_2 appOpenAd = (r4.a_2) ad;
                    AppOpenAdManager.this.ad = appOpenAd;

                    // Shows the ad that was requested before it had loaded.
                    if (loadPending) {
                        loadPending = false;
                        m_2 callback = pendingCallback;
                        if (getAdUnitId() != null) {
                            pendingCallback = callback;
                            r4.a_2 loadedAd = AppOpenAdManager.this.ad;
                            if (loadedAd != null) {
                                // The activity is read when the ad arrives, not when the show was
                                // asked for.
                                loadedAd.a(MainApplication.instance.currentActivity, callback);
                            } else {
                                loadPending = true;
                            }
                            loadAd();
                        } else {
                            // Reached when the unit preference was cleared during the load;
                            // a(null) lets the waiting caller go on without an ad.
                            callback.a(null);
                        }
                    }
                }
            };


    public String getAdUnitId(){
        return PreferenceHelper.getString(PrefKeys.APP_OPEN_AD_ID);
    }

}
