package d5;

/** Stand-in (mobile ads SDK): an ad request. */
public class un {
    public un(tn builder) {
    }
}
