package d5;

import android.content.Context;

/** Stand-in (mobile ads SDK): a start-up helper. */
public class bx0 {
    public static bx0 g;

    public void h(Context context, String s) {
    }
}
