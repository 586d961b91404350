package b.g.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the support notification builder (minified as b.g.e.g): hands on to
 * Notification.Builder. N holds the icon, ticker, time and flags.
 */
public class g {
    public final Context context;
    public final String channelId;
    public final Notification N = new Notification();
    public PendingIntent f;
    public CharSequence title;
    public CharSequence text;
    public Uri sound;
    public Bitmap largeIcon;
    public i style;

    public g(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Cuts overlong text, as the notification system would.
     */
    public static CharSequence d(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public g a(int flag, boolean on) {
        N.flags = on ? N.flags | flag : N.flags & ~flag;
        return this;
    }

    public g b(CharSequence title) {
        this.title = d(title);
        return this;
    }

    public g a(CharSequence text) {
        this.text = d(text);
        return this;
    }

    public g a(Uri sound) {
        this.sound = sound;
        return this;
    }

    public g a(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public g a(i style) {
        this.style = style;
        return this;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(N.icon)
                .setTicker(N.tickerText)
                .setWhen(N.when)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(f)
                .setSound(sound)
                .setLargeIcon(largeIcon);
        if (style != null) {
            builder.setStyle(style.a());
        }
        Notification notification = builder.build();
        notification.flags |= N.flags;
        return notification;
    }
}
