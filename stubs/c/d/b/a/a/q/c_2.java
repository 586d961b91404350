package c.d.b.a.a.q;

/**
 * Stand-in for the ads initialisation listener (minified as c.d.b.a.a.q.c_2).
 */
public interface c_2 {
    void a(b_2 status);
}
