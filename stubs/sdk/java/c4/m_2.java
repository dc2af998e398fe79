package c4;

/** Stand-in (mobile ads SDK): a full-screen content callback. */
public interface m_2 {
    void a(j_2 error);
}
