package d5;

import android.os.RemoteException;

/** Stand-in (mobile ads SDK): a native ad loader: a request hands a native ad to the set listener later on the main thread. */
public class co {
    public String a;
    public gz b;

    public void Y(un request) throws RemoteException {
        if (b != null) b40.b.post(() -> b.a.a(new gz.NativeAd("Ad: " + a)));
    }
}
