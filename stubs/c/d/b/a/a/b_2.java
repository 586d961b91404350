package c.d.b.a.a;

/**
 * Stand-in for the ads listener (minified as c.d.b.a.a.b_2): a() is called when an ad closes.
 */
public abstract class b_2 {
    public void a() {
    }
}
