package d5;

/** Stand-in (mobile ads SDK): native ad options. */
public class wq {
    public wq(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h) {
    }
}
