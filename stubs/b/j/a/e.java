package b.j.a;

/**
 * Stand-in for the minified support class b.j.a.e, named only as a type by MiscUtils.
 */
public class e {
}
