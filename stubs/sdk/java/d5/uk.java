package d5;

/** Stand-in (mobile ads SDK): an ad size config. */
public class uk {
    public static uk d() { return new uk(); }
}
