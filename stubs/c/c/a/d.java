package c.c.a;

import android.content.Context;

import c.c.a.m.j;

/**
 * Stand-in for the image loader's entry point (minified as c.c.a.d).
 */
public class d {

    public static h b(Context context) {
        return j.f.a(context);
    }
}
