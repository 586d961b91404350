package c.c.a.l.h;

/**
 * Stand-in for the image loader's data fetcher (minified as c.c.a.l.h.a_2): a(priority) loads,
 * b() cleans up, a() is the data's id.
 */
public interface a_2<T> {
    T a(c.c.a.f priority) throws Exception;

    void b();

    String a();

    void cancel();
}
