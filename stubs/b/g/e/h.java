package b.g.e;

import android.app.Notification;

import java.util.ArrayList;

/**
 * Stand-in for the support inbox style (minified as b.g.e.h).
 */
public class h extends i {
    public final ArrayList<CharSequence> e = new ArrayList<>();

    @Override
    public Notification.Style a() {
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (CharSequence line : e) {
            style.addLine(line);
        }
        return style;
    }
}
