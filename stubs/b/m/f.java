package b.m;

/**
 * Stand-in for the lifecycle observer (minified as b.m.f): receives each lifecycle event.
 */
public interface f {
    void a(e.b_2 event);
}
