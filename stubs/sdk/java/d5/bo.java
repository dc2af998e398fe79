package d5;

/** Stand-in (mobile ads SDK): the fallback native ad loader (loads nothing). */
public class bo extends co {
    public bo(co delegate) {
    }
}
