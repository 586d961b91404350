/*
 * Exercises the main app list. The setup stores Alpha and Beta and gives Alpha a restriction,
 * Monday and Wednesday lock days and a time record for today. Rows show each app's name, its lock
 * days, used and total time, and whether it is locked. Tapping a row or an unlocked switch opens
 * the restriction screen for a result. Tapping a locked switch removes the restriction. Back asks
 * before exiting, the lifecycle observer's log is checked, and the toolbar leads to the about
 * screen and the database viewer.
 */
package com.app.usage.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.usage.restriction.AppInfo;
import app.usage.restriction.DayOfWeek;
import app.usage.restriction.db.RestrictionDao;
import app.util.DateUtils;

import com.app.usage.tracker.data.database.AndroidDatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 3, 4 and 10: the app list, opening a restriction, exit and the toolbar's ways out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private RestrictionDao database;
    private MainActivity activity;

    @Before
    public void setUp() {
        database = ((AppController) RuntimeEnvironment.getApplication()).database;
        saveApp("Alpha", "com.example.alpha");
        saveApp("Beta", "com.example.beta");
        database.insertRestriction(0, "com.example.alpha", 90, "Enough");
        database.insertWeekDays("com.example.alpha", Arrays.asList(DayOfWeek.Monday, DayOfWeek.Wednesday));
        // Today's record uses 90 minutes as the total and 30 minutes as the time used, which gives
        // "00:30 / 01:30"; the 60-minute argument shows up in no assertion.
        database.insertTimeRestriction("com.example.alpha", DateUtils.currentWeekDay(), DateUtils.currentDateMillis(), 90 * 60000L, 60 * 60000L, 30 * 60000L);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void saveApp(String name, String packageName) {
        AppInfo appInfo = new AppInfo();
        appInfo.appName = name;
        appInfo.packageName = packageName;
        database.insertApp(appInfo);
    }

    private View row(int position) {
        // Positions index the list's child views, so they only reach rows that have been laid out;
        // with two apps both are present.
        return activity.appList.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowNamesDaysTimeAndLockState() {
        assertEquals(2, activity.appList.getChildCount());
        assertEquals("Alpha", text(0, R.id.app_name));
        assertEquals("Beta", text(1, R.id.app_name));
        // Each day name is written as three letters followed by a space, so the text keeps a
        // trailing space.
        assertEquals("Mon Wed ", text(0, R.id.lock_days));
        assertEquals("00:30 / 01:30", text(0, R.id.time_used));
        // Beta has no time record, so its time text stays empty.
        assertEquals("", text(1, R.id.time_used));
        // The switch's selected state marks whether the app has a restriction.
        assertTrue(row(0).findViewById(R.id.lock_switch).isSelected());
        assertFalse(row(1).findViewById(R.id.lock_switch).isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        // After layout the list's parent must have a non-zero height, so the rows are actually
        // visible.
        assertTrue(((View) activity.appList.getParent()).getHeight() > 0);
    }

    @Test
    public void rowClickOpensTheRestrictionForAResultAndAResultRefreshesTheRows() {
        row(1).findViewById(R.id.app_row).performClick();

        // The screen is started for a result, so it appears among the activities started for a
        // result, with the package and app name as extras.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivityRestriction.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.beta", started.getStringExtra("pkg_name"));
        assertEquals("Beta", started.getStringExtra("app_name"));

        // The restriction is written before the result arrives, so the refresh that RESULT_OK
        // triggers reads it and marks Beta as locked.
        database.insertRestriction(0, "com.example.beta", 30, "");
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(1).findViewById(R.id.lock_switch).isSelected());
    }

    @Test
    public void lockSwitchRemovesARestrictionOrOpensOne() {
        // Tapping a selected switch deletes both the restriction and its week days, then refreshes
        // the row after the looper is idled.
        row(0).findViewById(R.id.lock_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(database.getRestriction("com.example.alpha"));
        assertTrue(database.getWeekDays("com.example.alpha").isEmpty());
        assertFalse(row(0).findViewById(R.id.lock_switch).isSelected());
        assertEquals("", text(0, R.id.lock_days));

        // An unlocked switch does not lock directly; it opens the restriction screen for Beta.
        row(1).findViewById(R.id.lock_switch).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.example.beta", started.getStringExtra("pkg_name"));
    }

    @Test
    public void backAsksBeforeExitAndOkFinishes() {
        activity.onBackPressed();
        // Back only shows a confirmation dialog; the activity is not finishing until the positive
        // button is tapped.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLifecycleObserverHearsEachEventOfTheScreen() {
        List<String> events = new ArrayList<>();
        // The observer logs each lifecycle event under this tag, and setup alone produces exactly
        // create, start and resume.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LifeCycleObserverEvents")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("ON_CREATE", "ON_START", "ON_RESUME"), events);
    }

    @Test
    public void toolbarOpensAboutAndTheDatabaseViewer() {
        // The toolbar title is the app's name.
        assertEquals(activity.getString(R.string.app_name), activity.titleView.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The database viewer is opened by a dedicated toolbar button, while the about screen is
        // opened from the menu.
        activity.dbButton.performClick();
        assertEquals(AndroidDatabaseManager.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
