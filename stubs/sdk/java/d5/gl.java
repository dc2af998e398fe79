package d5;

import android.content.Context;

/** Stand-in (mobile ads SDK): makes a native ad loader builder. */
public class gl {
    public final String a;

    public gl(il api, Context context, String unit, yw factory, int kind) { a = unit; }

    public bm d(Context context, boolean b) { return new bm(a); }
}
