package c.c.a.l.k.e;

import android.graphics.drawable.Drawable;

import c.c.a.l.i.k;

/**
 * Stand-in for the image loader's drawable resource base (minified as c.c.a.l.k.e.a_2).
 */
public abstract class a_2<T extends Drawable> implements k<T> {

    public final T a;

    public a_2(T drawable) {
        a = drawable;
    }

    @Override
    public T get() {
        return a;
    }
}
