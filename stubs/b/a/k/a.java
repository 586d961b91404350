package b.a.k;

import android.app.ActionBar;

/**
 * Stand-in for the support action bar (minified as b.a.k.a): hands on to the platform ActionBar.
 */
public class a {

    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void c(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void e(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }
}
