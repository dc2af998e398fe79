package l4;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import d5.b40;

/** Stand-in (mobile ads SDK): an interstitial ad; a load completes later on the main thread, showing only logs. */
public class a_2 {
    public final String a;

    public a_2(String a) { this.a = a; }

    public static void a(Context context, String unit, c4.e_2 request, b_2 callback) {
        b40.b.post(() -> callback.b(new a_2(unit)));
    }

    public void d(Activity activity) { Log.i("Ads", "Interstitial ad shown: " + a); }
}
