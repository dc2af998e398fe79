package com.google.android.gms.internal.ads;

import android.content.Context;

import d5.z10;

/** Stand-in (mobile ads SDK): an app open ad loader for one unit. */
public class o1_2 {
    public final z10 a = new z10();
    public final Context b;
    public final String c;

    public o1_2(Context b, String c) {
        this.b = b;
        this.c = c;
    }
}
