package d5;

/** Stand-in (mobile ads SDK): a flag and its value. */
public class xo<T> {
    public final T a;

    public xo(T a) { this.a = a; }
}
