package k4;

import com.google.android.gms.internal.ads.g0_2;

import h4.c_2;

/** Stand-in (mobile ads SDK): task that tells one listener the status. */
public class n_2 implements Runnable {
    public final g0_2 a;
    public final c_2 b;

    public n_2(g0_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }

    public void run() { b.a(a.c()); }
}
