package d5;

import com.google.android.gms.internal.ads.o1_2;

/** Stand-in (mobile ads SDK): hands a loaded app open ad to the app's callback. */
public class l20 implements Runnable {
    public final r4.b_2 a;
    public final o1_2 b;

    public l20(r4.b_2 a, o1_2 b) {
        this.a = a;
        this.b = b;
    }

    public void run() { a.b(new r4.a_2(b.c)); }
}
