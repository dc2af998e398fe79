package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import d5.b40;
import d5.wn;
import d5.yw;
import d5.zd0;

import java.util.ArrayList;

/** Stand-in (mobile ads SDK): the SDK's start-up state; c.b() completes start-up on the main thread through the set wn. */
public class g0_2 {
    private static g0_2 instance;
    public final ArrayList<h4.c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public final a_3 c = new a_3();
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public zd0 g;

    public static synchronized g0_2 a() {
        if (instance == null) instance = new g0_2();
        return instance;
    }

    public String b() { return "0"; }

    public h4.b_2 c() { return new h4.b_2(); }

    public void d(Context context) {
    }

    /** The settings manager (a remote interface, so its calls may throw RemoteException). */
    public static class a_3 {
        public wn w;

        public void V3(wn w) throws RemoteException { this.w = w; }

        public void B3(yw y) throws RemoteException {
        }

        public void b() throws RemoteException { b40.b.post(w); }

        public void U1(String s, b5.b_2<?> o) throws RemoteException {
        }
    }
}
