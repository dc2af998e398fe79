package c4;

/** Stand-in (mobile ads SDK): an ad request. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /** Its builder. */
    public static class a_2 {
    }
}
