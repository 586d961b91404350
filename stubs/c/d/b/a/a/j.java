package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.a.q.b_2;
import c.d.b.a.a.q.c_2;

/**
 * Stand-in for the ads initialiser (minified as c.d.b.a.a.j): reports back at once.
 */
public class j {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
