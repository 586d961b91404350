package c.c.a.l;

import c.c.a.l.i.k;

/**
 * Stand-in for the image loader's decoder (minified as c.c.a.l.e): turns loaded data into a
 * resource; a() is its id.
 */
public interface e {
    k a(Object data, int width, int height);

    String a();
}
