package d5;

import android.os.RemoteException;

/** Stand-in (mobile ads SDK): an app open ad manager: a request completes later on the main thread. */
public class z10 {
    public void L3(un request, l20 callback) throws RemoteException { b40.b.post(callback); }
}
