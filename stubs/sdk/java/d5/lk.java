package d5;

/** Stand-in (mobile ads SDK): wraps the app's ad listener. */
public class lk {
    public lk(c4.b_2 listener) {
    }
}
