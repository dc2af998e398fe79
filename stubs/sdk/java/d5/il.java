package d5;

/** Stand-in (mobile ads SDK): the client API. */
public class il {
}
