package c.c.a;

/**
 * Stand-in for the image loader's load priority (minified as c.c.a.f).
 */
public enum f {
    NORMAL
}
