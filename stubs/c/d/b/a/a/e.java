package c.d.b.a.a;

/**
 * Stand-in for the ad size (minified as c.d.b.a.a.e); k is the banner size.
 */
public class e {
    public static final e k = new e();
}
