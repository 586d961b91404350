package c.d.b.a.g.a;

/**
 * Stand-in for the play-services internal type mh1, named only as a type by MiscUtils.
 */
public class mh1 {
}
