package r4;

/** Stand-in (mobile ads SDK): an app open load callback (a: failed, b: loaded). */
public interface b_2 {
    void a(c4.j_2 error);

    void b(Object ad);
}
