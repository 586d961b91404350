package c.c.a.l.i;

/**
 * Stand-in for the image loader's disk-cache setting (minified as c.c.a.l.i.b_2).
 */
public enum b_2 {
    NONE, RESULT
}
