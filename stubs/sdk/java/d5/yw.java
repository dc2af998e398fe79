package d5;

/** Stand-in (mobile ads SDK): the adapter factory. */
public class yw {
}
