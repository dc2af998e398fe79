package h4;

/** Stand-in (mobile ads SDK): listener told when initialization completes. */
public interface c_2 {
    void a(b_2 status);
}
