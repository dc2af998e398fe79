package d5;

/** Stand-in (mobile ads SDK): holds the flag reader. */
public class ll {
    public static final ll d = new ll();
    public final bp c = new bp();
}
