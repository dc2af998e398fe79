package c4;

import android.content.Context;

import d5.co;
import d5.tk;

/** Stand-in (mobile ads SDK): a native ad loader. */
public class d_2 {
    public final tk a;
    public final Context b;
    public final co c;

    public d_2(Context b, co c, tk a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
