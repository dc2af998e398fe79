package e4;

import android.app.Activity;
import android.util.Log;

/** Stand-in (mobile ads SDK): a rewarded ad; showing only logs. */
public class a_2 {
    public final String a;

    public a_2(String a) { this.a = a; }

    public void a(Activity activity) { Log.i("Ads", "Rewarded ad shown: " + a); }

    /** Its load callback (b: loaded). */
    public interface a_3 {
        void b(Object ad);
    }
}
