package c.c.a;

import android.content.Context;

import c.c.a.l.j.i;

/**
 * Stand-in for the image loader's request manager (minified as c.c.a.h). Loads run at once on
 * the calling thread, so the lifecycle (b) and the request tracker (c_4) are only handed on.
 */
public class h {

    public final Context a;
    public final d d_3 = new d();
    public final Object b = null;
    public final Object c_4 = null;
    public final c_2 e = new c_2(this);

    public h(Context context) {
        a = context;
    }

    public b_2 a(i modelLoader, Class dataClass) {
        return new b_2(this, modelLoader, dataClass);
    }

    public static c_2 a(h manager) {
        return manager.e;
    }

    public static Object b(h manager) {
        return manager.b;
    }

    /**
     * A model loader with the class of the data that it loads.
     */
    public static class b_2 {
        public final h this$0;
        public final i a;
        public final Class b;

        public b_2(h manager, i modelLoader, Class dataClass) {
            this$0 = manager;
            a = modelLoader;
            b = dataClass;
        }
    }

    /**
     * The options that the manager applies to its requests.
     */
    public static class c_2 {
        public final h this$0;

        public c_2(h manager) {
            this$0 = manager;
        }
    }
}
