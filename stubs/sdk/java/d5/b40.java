package d5;

import android.os.Handler;
import android.os.Looper;

/** Stand-in (mobile ads SDK): the main thread's handler. */
public class b40 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
