package d5;

import android.os.RemoteException;

/** Stand-in (mobile ads SDK): a native ad loader builder. */
public class bm extends co {
    public bm(String unit) { a = unit; }

    public void S3(gz listener) throws RemoteException { b = listener; }

    public void T2(lk listener) throws RemoteException {
    }

    public void X2(wq options) throws RemoteException {
    }

    public co b() throws RemoteException { return this; }
}
