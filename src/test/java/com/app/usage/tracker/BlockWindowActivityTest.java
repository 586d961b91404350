/*
 * Checks the screen shown when an app is blocked, using a fake installed package labelled Alpha
 * with a known icon. The first test checks the default text, the icon and that the two are centred
 * vertically. The second stores a message and checks that it replaces the default text, and that
 * back starts the home screen and finishes.
 */
package com.app.usage.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7: the block window shows the message or the default text, the app's icon, and back goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockWindowActivityTest {

    private static final String PKG = "com.example.alpha";

    private AppController application;
    /**
     * A distinct drawable instance, so assertSame can prove that the screen shows the package
     * manager's icon object itself.
     */
    private final Drawable icon = new ColorDrawable(0xFF00FF00);

    @Before
    public void setUp() {
        application = (AppController) RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PKG;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = PKG;
        // nonLocalizedLabel is the label the package manager returns, which is the "Alpha"
        // expected inside the default text.
        packageInfo.applicationInfo.nonLocalizedLabel = "Alpha";
        shadowOf(application.getPackageManager()).installPackage(packageInfo);
        shadowOf(application.getPackageManager()).setApplicationIcon(PKG, icon);
    }

    private BlockWindowActivity open() {
        // The blocked package is passed under the "pkg_name" extra key.
        Intent intent = new Intent(application, BlockWindowActivity.class).putExtra("pkg_name", PKG);
        return Robolectric.buildActivity(BlockWindowActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDefaultTextWithTheAppsLabelAndIcon() {
        BlockWindowActivity activity = open();

        assertEquals(activity.getString(R.string.block_content, "Alpha"), activity.blockText.getText().toString());
        assertSame(icon, activity.appIcon.getDrawable());
        // Idling lets the posted layout pass run, so getTop, getBottom and getHeight hold measured
        // values.
        shadowOf(Looper.getMainLooper()).idle();
        View content = (View) activity.appIcon.getParent();
        int above = activity.appIcon.getTop();
        // The gap from the icon's top to the parent's top is compared with the gap from the text's
        // bottom to the parent's bottom; a one-pixel tolerance allows for odd remainders when
        // centring.
        int below = content.getHeight() - activity.blockText.getBottom();
        assertTrue(Math.abs(above - below) <= 1);
    }

    @Test
    public void showsTheStoredMessageAndBackGoesHome() {
        // The last argument is the custom message, which takes the place of the default block
        // text.
        application.database.insertRestriction(0, PKG, 30, "Go outside");
        BlockWindowActivity activity = open();
        assertEquals("Go outside", activity.blockText.getText().toString());

        activity.onBackPressed();

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }
}
