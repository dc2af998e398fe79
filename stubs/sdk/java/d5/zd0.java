package d5;

import com.google.android.gms.internal.ads.g0_2;

/** Stand-in (mobile ads SDK): start-up state when start-up is unavailable. */
public class zd0 {
    public zd0(g0_2 m) {
    }
}
