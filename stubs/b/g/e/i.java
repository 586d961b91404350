package b.g.e;

import android.app.Notification;

/**
 * Stand-in for the support notification style (minified as b.g.e.i): a() gives the platform style.
 */
public abstract class i {
    public abstract Notification.Style a();
}
