package d5;

import com.google.android.gms.internal.ads.g0_2;

/** Stand-in (mobile ads SDK): marks start-up done and tells the waiting listeners. */
public class wn implements Runnable {
    public final g0_2 a;

    public wn(g0_2 a) { this.a = a; }

    public void run() {
        synchronized (a.b) {
            a.d = false;
            a.e = true;
        }
        for (h4.c_2 l : a.a) l.a(a.c());
        a.a.clear();
    }
}
