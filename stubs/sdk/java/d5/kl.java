package d5;

/** Stand-in (mobile ads SDK): holds the client API. */
public class kl {
    public static final kl f = new kl();
    public final il b = new il();
}
