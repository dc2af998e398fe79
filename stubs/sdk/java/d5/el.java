package d5;

import android.content.Context;

/** Stand-in (mobile ads SDK): makes a rewarded ad manager. */
public class el {
    public el(il api, Context context, uk size, String unit, yw factory, int kind) {
    }

    public fm d(Context context, boolean b) { return new fm(); }
}
