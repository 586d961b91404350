package c.c.a.o;

import c.c.a.l.e;

/**
 * Stand-in for the image loader's load provider (minified as c.c.a.o.a_2): d is its decoder.
 */
public class a_2 {
    public e d;
}
