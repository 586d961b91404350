/*
 * Shows app notifications and plays the app's bundled notification sound. showNotification is the
 * entry point. It ignores calls with an empty body and points a tap at the given intent. It then
 * shows a big-picture notification when imageUrl is a web URL whose image downloads and decodes,
 * and otherwise falls back to buildNotification's inbox style. Both paths set the shown time from
 * parseDate and post on the channel "notification_channel", creating that channel first on Android
 * O and later. isAppInBackground is a standalone check on whether this app's package runs in a
 * foreground process.
 */
package app.model;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.app.usage.tracker.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationHelper {
    /**
     * Helper for displaying notifications
     */



        public Context context;

        // constructor
        public NotificationHelper(Context context) {
            this.context = context;
        }

        /**
         * Parses text shaped like yyyy-MM-dd HH:mm:ss, in the device's default time zone, into
         * epoch milliseconds; unparseable text logs the error and yields 0, which dates the
         * notification at the epoch.
         */
        public static long parseDate(String date) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dt = formatter.parse(date);
                return dt.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * App is background if there are no activities are running at the
         * foreground
         */
        public static boolean isAppInBackground(Context context) {
            boolean isBackground = true;
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);

            int currentapiversion = Build.VERSION.SDK_INT;
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am
                    .getRunningAppProcesses();
            // Only processes at IMPORTANCE_FOREGROUND count: the method returns false if any of
            // their package lists contains this package, and true in every other case, including
            // when no process matches.
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isBackground = false;
                        }
                    }
                }
            }
            return isBackground;
        }
    public void showNotification(String title, String body, String timestamp, Intent notificationIntent, String imageUrl) {
        if(TextUtils.isEmpty(body)){
            return;
        }
        // This changes the caller's intent object itself; with CLEAR_TOP and SINGLE_TOP, a tap
        // reuses an existing instance of the target activity, closing the activities above it,
        // instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With request code 0 and FLAG_CANCEL_CURRENT, each call cancels an earlier pending intent
        // that matches this intent, so only the newest notification for it keeps a live tap
        // target.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap bitmap = null;
        NotificationCompat.Builder _builder = new NotificationCompat.Builder(context,"notification_channel");

        // Resolves to the raw resource named notification inside this package, which serves as the
        // notification sound.
        Uri alarmSound = Uri.parse(android.content.ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");

        // A non-empty imageUrl that fails the length or URL check gets the inbox-style notification.
        if(!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                // The download runs on the calling thread, so a call with an image URL has to come
                // from off the main thread; a failed fetch leaves bitmap null.
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(imageUrl);

                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                // A null bitmap, whether from an IOException or from a stream that does not
                // decode, sends the call to the inbox-style path instead.
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle _style = new NotificationCompat.BigPictureStyle();
                    _style.setBigContentTitle(title);
                    // The summary shows the body with its HTML markup removed, while the content
                    // text below keeps the raw body.
                    _style.setSummaryText(Html.fromHtml(body).toString());
                    _style.bigPicture(bitmap);
                    _builder.setSmallIcon(R.mipmap.ic_launcher);
                    _builder.setTicker(title);
                    _builder.setWhen(0);
                    _builder.setAutoCancel(true);
                    _builder.setContentTitle(title);
                    _builder.setContentIntent(pendingIntent);
                    _builder.setSound(alarmSound);

                    _builder.setStyle(_style);

                    // This overrides the setWhen(0) above, so the shown time comes from the
                    // timestamp.
                    _builder.setWhen(parseDate(timestamp));
                    _builder.setSmallIcon(R.mipmap.ic_launcher);
                    _builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    _builder.setContentText(body);

                    Notification notification = _builder.build();

                    NotificationManager notificationManager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);

                    // If on Oreo then notification required a notification channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Creating a channel whose id already exists does not add a second
                        // channel, so repeating this on every call still leaves a single channel.
                        String channel = "notification_channel";
                        NotificationChannel notificationChannel = new NotificationChannel(channel,
                                "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    // Picture notifications use id 101 and inbox notifications id 100, so each new
                    // one replaces the previous one of the same kind, while one of each kind can
                    // be shown at once.
                    notificationManager.notify(101, notification);
                } else {
                    buildNotification(_builder, R.mipmap.ic_launcher, title, body, timestamp, pendingIntent, alarmSound);
                }
            } else {
                buildNotification(_builder, R.mipmap.ic_launcher, title, body, timestamp, pendingIntent, alarmSound);
            }
        }else{

            // Only this no-image path also plays the sound directly, on top of the sound set on
            // the builder.
            buildNotification(_builder,R.mipmap.ic_launcher,title,body,timestamp,pendingIntent,alarmSound);
            playNotificationSound();
        }
    }






    /**
     * Builds and shows an inbox-style notification.
     */
    public final void buildNotification(NotificationCompat.Builder builder, int icon, String title,
                                   String body, String timeStamp, PendingIntent resultPendingIntent,
                                   Uri alarmSound) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        inboxStyle.addLine(body);

        // The icon argument set here is later replaced by ic_launcher as the small icon, so the
        // argument only supplies the large icon.
        builder.setSmallIcon(icon);

        builder.setTicker(title);
        builder.setWhen(0);
        builder.setAutoCancel(true);

        builder.setContentTitle(title);
        builder.setContentIntent(resultPendingIntent);
        builder.setSound(alarmSound);

        // Add custom style to notification
        builder.setStyle(inboxStyle);

        // Set timestamp for notification
        builder.setWhen(parseDate(timeStamp));

        // Set small icon
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Set up the large icon
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));

        // Set text of the notification
        builder.setContentText(body);

        Notification notification = builder.build();



        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = "notification_channel";
            NotificationChannel notificationChannel = new NotificationChannel(channel,
                    "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Because id 100 is fixed, each inbox notification replaces the one shown before it.
        notificationManager.notify(100, notification);
    }




        public void playNotificationSound() {
            // Catching Exception also covers getRingtone returning null when the sound cannot be
            // resolved.
            try {
                Uri alarmSound = Uri.parse(android.content.ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
                Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
