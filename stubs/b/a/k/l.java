package b.a.k;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import b.m.e;
import b.m.h;

/**
 * Stand-in for the support library's activity base (minified as b.a.k.l): hands on to
 * android.app.Activity and reports each lifecycle event to the registry that g() returns.
 */
public class l extends Activity {

    private final h lifecycle = new h();

    public e g() {
        return lifecycle;
    }

    public a s() {
        return new a(getActionBar());
    }

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Up navigation from the action bar.
     */
    public boolean v() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return v();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.b(e.b_2.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.b(e.b_2.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.b(e.b_2.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.b(e.b_2.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.b(e.b_2.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.b(e.b_2.ON_DESTROY);
        super.onDestroy();
    }
}
