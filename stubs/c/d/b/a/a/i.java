package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the interstitial ad (minified as c.d.b.a.a.i): no ad service here, so it never
 * loads and never shows.
 */
public class i {
    public final a_2 a = new a_2();
    public String adUnitId;
    public b_2 listener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /**
     * The loading part: a(request) loads, b() tells whether an ad is loaded, c() shows it.
     */
    public static class a_2 {
        public void a(d.a_2 request) {
        }

        public boolean b() {
            return false;
        }

        public void c() {
        }
    }
}
