package d5;

import android.os.RemoteException;

/** Stand-in (mobile ads SDK): a rewarded ad manager: a request completes later on the main thread through the set zf. */
public class fm {
    public zf a;

    public void Y0(zk options) throws RemoteException {
    }

    public void A1(zf callback) throws RemoteException { a = callback; }

    public void Y(un request) throws RemoteException { b40.b.post(a); }
}
