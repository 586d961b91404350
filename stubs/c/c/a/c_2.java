package c.c.a;

import android.content.Context;

import c.c.a.l.j.i;

/**
 * Stand-in for the image loader's typed request (minified as c.c.a.c_2).
 */
public class c_2<M, D, R> extends b_2<M> {

    public c_2(Context context, d loader, Class<M> modelClass, i<M, D> modelLoader, Class<D> dataClass,
               Class<R> resourceClass, Object requestTracker, Object lifecycle, h.c_2 options) {
        super(context, modelLoader);
    }
}
