package c.c.a.l.j;

/**
 * Stand-in for the image loader's model loader (minified as c.c.a.l.j.i): gives the fetcher of a
 * model's data.
 */
public interface i<T, Y> {
    c.c.a.l.h.a_2<Y> a(T model, int width, int height);
}
