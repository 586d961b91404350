/*
 * Tests the foreground usage monitor, running it by moving the main looper forward one tick at a
 * time. A fake usage-stats manager provides the app's resumed and paused events. In the shown
 * cases, each tick while the restricted app is resumed on one of its days adds 1000 ms to today's
 * record. Once the time used passes the 60000 ms limit, the service starts the block screen. Apps
 * with no restriction, or none for today, get no record, and a paused app stops counting.
 */
package com.app.usage.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;

import app.usage.restriction.DayOfWeek;
import app.usage.restriction.TimeRestriction;
import app.usage.restriction.db.RestrictionDao;
import app.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 6: the monitor counts a restricted app's foreground time today and blocks it at the limit.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageMonitorTest {

    private static final String PKG = "com.example.alpha";

    private AppController application;
    private RestrictionDao database;
    private UsageMonitorService service;

    @Before
    public void setUp() {
        application = (AppController) RuntimeEnvironment.getApplication();
        database = application.database;
        // The service is only created, not started; the ticks are driven through the main looper.
        service = Robolectric.buildService(UsageMonitorService.class).create().get();
    }

    private void restrict(boolean onToday) {
        // A one-minute limit, which becomes today's totalRestrictionTime of 60000 ms.
        database.insertRestriction(0, PKG, 1, "");
        List<DayOfWeek> days = new ArrayList<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            // With onToday true only today's day is stored; with false, every day except today is
            // stored.
            if ((day.value == DateUtils.currentWeekDay()) == onToday) {
                days.add(day);
            }
        }
        database.insertWeekDays(PKG, days);
    }

    private void addEvent(int type) {
        // Event times are wall-clock times; one millisecond back keeps the event inside the next query.
        shadowOf(application.getSystemService(UsageStatsManager.class))
                .addEvent(PKG, System.currentTimeMillis() - 1, type);
    }

    private static void tick() {
        // Idling for exactly one tick period runs one scheduled check of the foreground app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UsageMonitorService.TICK_MILLIS));
    }

    private TimeRestriction today() {
        // Returns null when no record exists for today, which is how "left alone" is asserted.
        return database.findTimeRestriction(PKG, DateUtils.currentDateMillis(), DateUtils.currentWeekDay());
    }

    @Test
    public void restrictedAppGathersTimeTickByTickAndIsBlockedAtItsLimit() {
        restrict(true);
        addEvent(UsageEvents.Event.ACTIVITY_RESUMED);

        tick();
        assertEquals(60000L, today().totalRestrictionTime);
        // One tick while resumed adds 1000 ms.
        assertEquals(1000L, today().timeUsed);
        tick();
        assertEquals(2000L, today().timeUsed);
        assertNull(shadowOf(service).getNextStartedActivity());

        // Setting the used time to 59500 ms means the next tick's 1000 ms brings it to 60500 ms,
        // over the 60000 ms limit.
        database.updateTimeUsed(PKG, 500, DateUtils.currentDateMillis(), 59500);
        tick();
        Intent blocked = shadowOf(service).getNextStartedActivity();
        assertEquals(BlockWindowActivity.class.getName(), blocked.getComponent().getClassName());
        assertEquals(PKG, blocked.getStringExtra("pkg_name"));
        // The block screen is started from a service, which has no task of its own, so NEW_TASK is
        // required.
        assertTrue((blocked.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unrestrictedAppsAndOtherDaysAreLeftAlone() {
        addEvent(UsageEvents.Event.ACTIVITY_RESUMED);
        tick();
        // The app is in the foreground but has no restriction, so no record is created.
        assertNull(today());

        // With restrictions only on other days, the ticks still create no record for today.
        restrict(false);
        tick();
        tick();
        assertNull(today());
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void anAppLeavingTheForegroundStopsGatheringTime() {
        restrict(true);
        addEvent(UsageEvents.Event.ACTIVITY_RESUMED);
        tick();
        // After the pause, further ticks add nothing, so only the first tick's 1000 ms remains.
        addEvent(UsageEvents.Event.ACTIVITY_PAUSED);
        tick();
        tick();
        assertEquals(1000L, today().timeUsed);
    }
}
