package c.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.c.a.l.i.k;
import c.c.a.l.j.i;

/**
 * Stand-in for the image loader's request builder (minified as c.c.a.b_2): loads the model
 * through the model loader's fetcher and the decoder of g_3 into an ImageView. The disk-cache
 * setting w is only kept.
 */
public class b_2<M> {

    public final Context context;
    public final i modelLoader;
    public c.c.a.o.a_2 g_3 = new c.c.a.o.a_2();
    public c.c.a.l.i.b_2 w = c.c.a.l.i.b_2.RESULT;
    public M model;

    public b_2(Context context, i modelLoader) {
        this.context = context;
        this.modelLoader = modelLoader;
    }

    public b_2<M> a(M model) {
        this.model = model;
        return this;
    }

    public void a(ImageView view) throws Exception {
        c.c.a.l.h.a_2 fetcher = modelLoader.a(model, view.getWidth(), view.getHeight());
        try {
            k resource = g_3.d.a(fetcher.a(f.NORMAL), view.getWidth(), view.getHeight());
            view.setImageDrawable((Drawable) resource.get());
        } finally {
            fetcher.b();
        }
    }
}
