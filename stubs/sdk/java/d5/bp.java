package d5;

import android.content.Context;

/** Stand-in (mobile ads SDK): the flags, and their reader. */
public class bp {
    public static final xo<Boolean> j3 = new xo<>(true);

    public static void a(Context context) {
    }

    public <T> T a(xo<T> flag) { return flag.a; }
}
