package d5;

/** Stand-in (mobile ads SDK): hands a loaded rewarded ad to the app's callback. */
public class zf implements Runnable {
    public final e4.a_2.a_3 a;
    public final String b;

    public zf(e4.a_2.a_3 a, String b) {
        this.a = a;
        this.b = b;
    }

    public void run() { a.b(new e4.a_2(b)); }
}
