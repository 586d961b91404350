package b.m;

/**
 * Stand-in for the lifecycle (minified as b.m.e): a screen's observers are added with a().
 */
public abstract class e {

    public enum b_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    public abstract void a(f observer);
}
