package b5;

/** Stand-in (mobile ads SDK): a wrapped object handed to the settings manager. */
public class b_2<T> {
    public b_2(T t) {
    }
}
