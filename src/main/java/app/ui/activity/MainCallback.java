/*
 * Accepts the a(...) callback with an empty body and keeps nothing from the MainActivity given to
 * its constructor.
 */
package app.ui.activity;

import com.app.usage.tracker.MainActivity;

public class MainCallback implements c.d.b.a.a.q.c_2 {

    public MainCallback(MainActivity mainActivity) {
    }

    @Override
    public void a(c.d.b.a.a.q.b_2 callback) { }
}
