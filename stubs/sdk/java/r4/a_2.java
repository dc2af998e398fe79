package r4;

import android.app.Activity;
import android.util.Log;

/** Stand-in (mobile ads SDK): an app open ad; showing only logs. */
public class a_2 {
    public final String a;

    public a_2(String a) { this.a = a; }

    public void a(Activity activity, c4.m_2 callback) { Log.i("Ads", "App open ad shown: " + a); }
}
