package c4;

/** Stand-in (mobile ads SDK): an ad listener (c: failed to load). */
public interface b_2 {
    void c(j_2 error);
}
