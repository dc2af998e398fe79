package d5;

import android.content.Context;

/** Stand-in (mobile ads SDK): maps a request to the form the loaders take (the same object here). */
public class tk {
    public static final tk a = new tk();

    public un a(Context context, un request) { return request; }
}
