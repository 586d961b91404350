/*
 * Robolectric tests of NotificationHelper. A showNotification call with no image URL, or with one
 * whose download fails, posts notification id 100 with the body as its text; a downloaded image
 * posts id 101 with the picture instead. parseDate and isAppInBackground are checked on their own.
 * Before each test, a fresh helper is created along with a shadow of the notification manager,
 * which records what is posted.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.app.usage.tracker.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Collections;

/**
 * Job 11: the inbox and big-picture notifications, parseDate and isAppInBackground.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationHelperTest {

    private Application application;
    private NotificationHelper helper;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        helper = new NotificationHelper(application);
        notifications = shadowOf(application.getSystemService(NotificationManager.class));
    }

    /**
     * Only the body and the image URL vary; the title, the date string and the MainActivity intent
     * are fixed.
     */
    private void show(String body, String imageUrl) {
        helper.showNotification("Title", body, "2020-01-02 03:04:05", new Intent(application, MainActivity.class), imageUrl);
    }

    @Test
    public void withoutAnImageTheInboxNotificationIsPosted() throws Exception {
        // An empty body is expected to post nothing at all.
        show("", null);
        assertEquals(0, notifications.size());

        show("Body", null);

        Notification notification = notifications.getNotification(100);
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification is expected to dismiss itself when tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The date string is read in the default time zone with the same pattern, so the when
        // field should match its millis.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-01-02 03:04:05").getTime(), notification.when);
        // The channel the notification names must have been created on the manager.
        assertNotNull(application.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void aDownloadedImageGivesTheBigPictureAndAFailedOneTheInbox() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // NATIVE graphics mode lets this 8 by 8 bitmap compress into real PNG bytes for the server
        // to send.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free loopback port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        try {
            show("Body", "http://127.0.0.1:" + port + "/picture.png");
        } finally {
            // The server is stopped in finally so that a failing call doesn't leave it running.
            // stop(0) doesn't wait.
            server.stop(0);
        }
        Notification picture = notifications.getNotification(101);
        assertNotNull(picture.extras.getParcelable(Notification.EXTRA_PICTURE));
        // A successful download posts only the picture, not the inbox notification as well.
        assertNull(notifications.getNotification(100));

        // The server is stopped now, so the same URL fails and the helper falls back to id 100.
        show("Body", "http://127.0.0.1:" + port + "/picture.png");
        assertNotNull(notifications.getNotification(100));
    }

    @Test
    public void parseDateGivesMillisOrZero() throws Exception {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2021-06-30 12:00:00").getTime(),
                NotificationHelper.parseDate("2021-06-30 12:00:00"));
        // Text that doesn't match the pattern gives 0 rather than an exception.
        assertEquals(0, NotificationHelper.parseDate("yesterday"));
    }

    @Test
    public void theAppIsInTheBackgroundUnlessItsProcessIsInTheForeground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        process.pkgList = new String[]{application.getPackageName()};
        // The shadow activity manager reports a single process carrying this app's package.
        shadowOf(application.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        assertFalse(NotificationHelper.isAppInBackground(application));

        // Only the importance changes; a cached process is expected to count as background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertTrue(NotificationHelper.isAppInBackground(application));
    }
}
