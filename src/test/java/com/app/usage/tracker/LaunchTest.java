/*
 * Covers the splash screen and the usage-access flow. The setup clears two singletons, runs
 * AsyncTasks synchronously and registers two launcher apps, Beta before Alpha. When usage access
 * is allowed, the splash stores the apps and hands over to MainActivity. When access is denied, it
 * hands over to DetailActivity. There the grant button opens the system usage-access settings, and
 * switching the mode to allowed alone leads to MainActivity being started and the "active" setting
 * becoming true.
 */
package com.app.usage.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import app.model.UsageStatsWatcher;
import app.usage.restriction.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 1 and 2: the splash loads the launchable apps and hands over; the usage-access screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AppController application;

    @Before
    public void setUp() {
        application = (AppController) RuntimeEnvironment.getApplication();
        // Both singletons are cleared so that a watcher or settings object from an earlier test
        // cannot carry over.
        UsageStatsWatcher.instance = null;
        app.usage.restriction.Settings.instance = null;
        // AsyncTasks then run at once on the calling thread, so the app list is saved before the
        // splash hands over.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        addLauncherApp("com.example.beta", "Beta");
        // Registered in reverse order, so the saved Alpha-then-Beta order shows that the list is
        // sorted by name.
        addLauncherApp("com.example.alpha", "Alpha");
    }

    private void addLauncherApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        // The resolve info answers only a MAIN plus LAUNCHER query, which is how launchable apps
        // are found.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    private void setUsageAccess(int mode) {
        // The usage-stats op mode is set for this process's uid and package, the pair the app
        // checks for its own access.
        shadowOf(application.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), application.getPackageName(), mode);
    }

    private Intent startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's follow-up work is posted, so the looper must be idled before it finishes
        // and starts the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashSavesOtherLaunchableAppsAndOpensMainWhenAccessIsGranted() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);

        Intent next = startSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        List<String> saved = new ArrayList<>();
        for (AppInfo appInfo : application.database.getApps()) {
            saved.add(appInfo.appName + " " + appInfo.packageName);
        }
        assertEquals(List.of("Alpha com.example.alpha", "Beta com.example.beta"), saved);
    }

    @Test
    public void withoutAccessTheDetailScreenAsksAndTheGrantOpensMain() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        Intent next = startSplash();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        detail.findViewById(R.id.grant_access).performClick();
        // The settings screen is started through the application rather than the activity, so it
        // is read from the application's shadow.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(application).getNextStartedActivity().getAction());

        // Changing the op mode is the only step here; there is no further call before MainActivity
        // appears.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);

        Intent main = shadowOf(application).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(app.usage.restriction.Settings.getInstance(application).getBoolean("active", false));
    }
}
