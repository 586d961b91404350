package b.g.e;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Stand-in for the support big-picture style (minified as b.g.e.e).
 */
public class e extends i {
    public CharSequence b_4;
    public CharSequence c;
    public boolean d;
    public Bitmap e;

    @Override
    public Notification.Style a() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(e).setBigContentTitle(b_4);
        if (d) {
            style.setSummaryText(c);
        }
        return style;
    }
}
