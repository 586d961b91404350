package c.d.b.a.a.q;

/**
 * Stand-in for the ads initialisation status (minified as c.d.b.a.a.q.b_2).
 */
public class b_2 {
}
