/*
 * Runs a one-second loop on the main looper that replays usage events to track which package is in
 * the foreground. Each tick adds the real time elapsed since the previous tick to that package's
 * record for today, and starts BlockWindowActivity once the used time reaches the day's total.
 * foregroundPackage, lastEventQuery and lastTick carry state from one tick to the next. All
 * database work in countTime runs on the main thread.
 */
package com.app.usage.tracker;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import app.usage.restriction.DayOfWeek;
import app.usage.restriction.RestrictedApp;
import app.usage.restriction.TimeRestriction;
import app.usage.restriction.db.RestrictionDao;
import app.util.DateUtils;

/**
 * Counts each restricted app's foreground time today, on its restricted days, and blocks it once
 * the time used reaches the total.
 */
public class UsageMonitorService extends Service {

    public static final long TICK_MILLIS = 1000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public String foregroundPackage;
    public long lastEventQuery;
    public long lastTick;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            // Posting again after onTick makes the gap one second plus the tick's own run time.
            // The elapsed-time count in onTick absorbs that drift.
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Today's events tell which app is in the foreground now.
        lastEventQuery = DateUtils.currentDateMillis();
        lastTick = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTick() {
        long now = System.currentTimeMillis();
        UsageStatsManager usageStats = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usageStats.queryEvents(lastEventQuery, now);
        // Each query starts where the last one ended, so no event is read twice.
        lastEventQuery = now;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            // A pause clears the package only if it is the one last resumed. If A resumes, then B
            // resumes, then A pauses, B stays in the foreground.
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                foregroundPackage = event.getPackageName();
            } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED
                    && event.getPackageName().equals(foregroundPackage)) {
                foregroundPackage = null;
            }
        }
        // The app in the foreground now is counted for the whole time since the last tick.
        long spent = SystemClock.elapsedRealtime() - lastTick;
        // This equals setting lastTick to the value just read. Ticks at 10,000 and 11,030 ms give
        // spent 1,030 and lastTick 11,030.
        lastTick += spent;
        if (foregroundPackage != null) {
            countTime(foregroundPackage, spent);
        }
    }

    public void countTime(String packageName, long spent) {
        RestrictionDao database = AppController.getInstance().database;
        RestrictedApp restriction = database.getRestriction(packageName);
        int weekDay = DateUtils.currentWeekDay();
        // Nothing is counted for an app without a restriction, or on a week day that is not among
        // its chosen days.
        if (restriction == null || !database.getWeekDays(packageName).contains(DayOfWeek.fromValue(weekDay))) {
            return;
        }
        long today = DateUtils.currentDateMillis();
        TimeRestriction time = database.findTimeRestriction(packageName, today, weekDay);
        if (time == null) {
            time = new TimeRestriction();
            // The first counted tick of a day creates today's record from the limit in minutes.
            // For example, 90 minutes become 5,400,000 ms, with the full amount remaining and none
            // used.
            time.totalRestrictionTime = restriction.totalRestrictionTime * 60000L;
            database.insertTimeRestriction(packageName, weekDay, today, time.totalRestrictionTime,
                    time.totalRestrictionTime, 0);
        }
        time.timeUsed += spent;
        database.updateTimeUsed(packageName, time.totalRestrictionTime - time.timeUsed, today, time.timeUsed);

        if (time.timeUsed >= time.totalRestrictionTime) {
            Intent intent = new Intent(this, BlockWindowActivity.class);
            intent.putExtra("pkg_name", packageName);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service. The block
            // screen is started again on every tick that the app stays in the foreground past its
            // limit.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
