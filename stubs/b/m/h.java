package b.m;

import java.util.ArrayList;

/**
 * Stand-in for the lifecycle registry (minified as b.m.h): hands each event to its observers.
 */
public class h extends e {

    public final ArrayList<f> a = new ArrayList<>();

    @Override
    public void a(f observer) {
        a.add(observer);
    }

    public void b(e.b_2 event) {
        for (f observer : new ArrayList<>(a)) {
            observer.a(event);
        }
    }
}
