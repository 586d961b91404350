/*
 * Wraps an icon Drawable by passing it to the superclass, where it is read back as the field a.
 */
package app.model;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import c.c.a.r.g;

public class DrawableResource extends c.c.a.l.k.e.a_2<Drawable> {



    /**
     * @param drawable The data to wrap.
     */
    public DrawableResource(ApplicationIconLoader applicationIconLoader,Drawable drawable) {
        super(drawable);
    }

    @Override
    public int b() {
        // A bitmap drawable reports the value g.a computes from its bitmap; any other drawable,
        // such as a vector icon, reports 1.
        if(a instanceof  BitmapDrawable) {
            return g.a(((BitmapDrawable) a).getBitmap());
        }else{
            return 1 ;
        }
    }

    @Override
    public void a() {

    }
}
