package c.d.b.a.d.q;

import android.util.Log;

/**
 * Stand-in for the play-services checks (minified as c.d.b.a.d.q.d).
 */
public class d {

    public static void a(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void c(String message, Throwable e) {
        Log.e("c.d.b.a.d.q.d", message, e);
    }
}
