package c.c.a.l.i;

/**
 * Stand-in for the image loader's resource (minified as c.c.a.l.i.k): b() its size, a() recycles.
 */
public interface k<Z> {
    Z get();

    int b();

    void a();
}
