package c.c.a.m;

import android.content.Context;

import c.c.a.h;

/**
 * Stand-in for the image loader's source of request managers (minified as c.c.a.m.j).
 */
public class j {

    public static final j f = new j();

    public h a(Context context) {
        return new h(context);
    }
}
