package h4;

/** Stand-in (mobile ads SDK): the initialization status handed to listeners. */
public class b_2 {
}
