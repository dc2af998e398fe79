package com.google.android.gms.common.internal;

/** Stand-in (mobile ads SDK): its null check. */
public class b_2 {
    public static void e(Object o, String message) {
        if (o == null) throw new NullPointerException(message);
    }
}
