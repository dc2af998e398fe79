/*
 * Keeps one rewarded ad for the unit id stored in preferences and reloads after a show. showAd
 * shows a loaded ad or sets loadPending, then starts a load. loadCallback's b stores the new ad
 * and, if loadPending was set, calls showAd again, so the waiting show happens and the next load
 * starts.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.zendedor.wallpaper.application.MainApplication;

import keys.PrefKeys;

import d5.el;
import d5.fm;
import d5.il;
import d5.kl;
import d5.tk;
import d5.tn;
import d5.uk;
import d5.un;
import d5.yw;
import d5.zf;
import d5.zk;

import wallpaper.PreferenceHelper;

// Provides access to rewarded ads.
public class RewardedAdManager {

    public e4.a_2 ad;
    public boolean loadPending = false;

    public static RewardedAdManager instance;



    public void loadAd() {

        if (getAdUnitId() != null) {
            Context context = MainApplication.getAppContext();
            String str = getAdUnitId();
            tn requestBuilder = new tn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            un request = new un(requestBuilder);
            e4.a_2.a_3 callback = this.loadCallback;
            com.google.android.gms.common.internal.b_2.e(context, "Context cannot be null.");
            com.google.android.gms.common.internal.b_2.e(str, "adUnitId cannot be null.");
            yw adapterFactory = new yw();
            tk requestMapper = tk.a;
            try {
                uk adConfig = uk.d();
                il clientApi = kl.f.b;
                fm adManager = (fm) new el(clientApi, context, adConfig, str, adapterFactory, 1).d(context, false);
                zk options = new zk(1);
                // If the loader object is null nothing is requested and b never runs, leaving any
                // pending show waiting.
                if (adManager != null) {
                    adManager.Y0(options);
                    adManager.A1(new zf(callback, str));
                    adManager.Y(requestMapper.a(context, request));
                }
            } catch (RemoteException e) {
                h.e_2.o("#007 Could not call remote method.", e);
            }
        }

    }


    /**
     * shows the loaded ad to the user. If no ad is loaded yet, keep a note of the request and
     * show the next ad as soon as it is loaded.
     */
    public void showAd() {
        if (getAdUnitId() != null) {
            if (ad != null) {
                // The field is cleared after showing; only a later successful load replaces
                // it.
                ad.a(MainApplication.instance.currentActivity);
                ad = null;

            } else {
                // Calls made before the ad arrives all set the same flag. For example, two showAd
                // calls start two loads: the first to finish clears the flag and is shown, and the
                // second is only stored.
                loadPending = true;
            }

            // Each call starts a new load even if one is already in flight.
            loadAd();
        }
    }



    public final e4.a_2.a_3 loadCallback =
            new e4.a_2.a_3() {

                @Override
                public void b(Object o) {
                    e4.a_2 ad = (e4.a_2) o;
                    RewardedAdManager.this.ad = ad;

                    if (loadPending) {
                        loadPending = false;
                        showAd();
                    }
                }
            };

    /**
     * Read on every call; null turns off both loading and showing.
     */
    public String getAdUnitId(){
        return PreferenceHelper.getString(PrefKeys.REWARDED_AD_ID);
    }

}
