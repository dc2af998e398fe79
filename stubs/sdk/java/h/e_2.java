/*
 * Writes SDK messages to Logcat.
 */
package h;

import android.util.Log;

/** Stand-in (mobile ads SDK): its log. */
public class e_2 {
    public static void i(String m) { Log.i("Ads", m); }
    public static void j(String m, Throwable t) { Log.e("Ads", m, t); }
    public static void m(String m, Throwable t) { Log.e("Ads", m, t); }
    public static void o(String m, Throwable t) { Log.w("Ads", m, t); }
}
