package c.d.b.a.e;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the play-services object wrapper (minified as c.d.b.a.e.a_2).
 */
public interface a_2 extends IInterface {

    abstract class a_3 {
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("c.d.b.a.e.a_2");
            return local instanceof a_2 ? (a_2) local : null;
        }
    }
}
