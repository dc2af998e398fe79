package c4;

/** Stand-in (mobile ads SDK): a load error. */
public class j_2 {
}
