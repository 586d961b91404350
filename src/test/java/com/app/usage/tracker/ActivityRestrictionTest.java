/*
 * Drives ActivityRestriction through Robolectric against the app's own RestrictionDao. The tests
 * cover saving a new restriction with its days, refusing to save without a day, editing an
 * existing one along with today's record, deleting, and the confirmation dialog on leaving. Each
 * test opens the screen with the pkg_name and app_name extras that MainActivity sends, then checks
 * both the widgets and the rows in the database.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.activity.RestrictionAction;
import app.usage.restriction.DayOfWeek;
import app.usage.restriction.RestrictedApp;
import app.usage.restriction.db.RestrictionDao;
import app.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Job 5: the restriction screen saves, warns, edits, deletes and asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRestrictionTest {

    private static final String PKG = "com.example.alpha";

    private RestrictionDao database;

    @Before
    public void setUp() {
        // This is the DAO held by the application under test, so the activity and the test see the
        // same data.
        database = ((AppController) RuntimeEnvironment.getApplication()).database;
    }

    private ActivityRestriction open(String appName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRestriction.class);
        intent.putExtra("pkg_name", PKG);
        intent.putExtra("app_name", appName);
        // setup takes the activity through create, start and resume, so its views and any data
        // loaded in edit mode are ready.
        return Robolectric.buildActivity(ActivityRestriction.class, intent).setup().get();
    }

    private static void letGoAt(ActivityRestriction activity, int progress) {
        // Simulates releasing the seek bar at a progress value by calling the listener's
        // onStopTrackingTouch after setProgress.
        activity.timeSeekBar.setProgress(progress);
        shadowOf(activity.timeSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.timeSeekBar);
    }

    @Test
    public void saveInsertsTheRestrictionAndItsDays() {
        ActivityRestriction activity = open("Alpha");
        assertEquals("Alpha", activity.titleView.getText().toString());
        activity.mondayToggle.setChecked(true);
        activity.fridayToggle.setChecked(true);
        letGoAt(activity, 50);
        // Each step is 3 minutes: progress 50 gives 150 minutes, shown as 2:30 and saved as 150.
        assertEquals(activity.getString(R.string.hrs_limit, "2:30"), activity.limitText.getText().toString());
        activity.messageInput.setText("Time is up");

        activity.saveButton.performClick();

        RestrictedApp saved = database.getRestriction(PKG);
        assertEquals(150, saved.totalRestrictionTime);
        assertEquals("Time is up", saved.message);
        assertEquals(Arrays.asList(DayOfWeek.Monday, DayOfWeek.Friday), database.getWeekDays(PKG));
        // RESULT_OK is the result that makes MainActivity redraw its list.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithoutADayWarnsAndStays() {
        ActivityRestriction activity = open("Alpha");

        // No day toggle is checked, so save is expected to warn by toast, store nothing and stay
        // open.
        activity.saveButton.performClick();

        assertEquals(activity.getString(R.string.week_day_warning), ShadowToast.getTextOfLatestToast());
        assertNull(database.getRestriction(PKG));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editModeUpdatesTheRestrictionItsDaysAndTodaysTotal() {
        // Seeds a 90-minute restriction, its two days and today's record in millis, so the screen
        // opens in edit mode.
        database.insertRestriction(0, PKG, 90, "Enough");
        database.insertWeekDays(PKG, Arrays.asList(DayOfWeek.Monday, DayOfWeek.Friday));
        database.insertTimeRestriction(PKG, DateUtils.currentWeekDay(), DateUtils.currentDateMillis(), 90 * 60000L, 90 * 60000L, 0);
        ActivityRestriction activity = open("Alpha");
        assertEquals(activity.getString(R.string.update), activity.saveButton.getText().toString());
        assertTrue(activity.mondayToggle.isChecked() && activity.fridayToggle.isChecked());
        assertFalse(activity.sundayToggle.isChecked());
        assertEquals("Enough", activity.messageInput.getText().toString());
        // 90 stored minutes show as 1:30.
        assertEquals(activity.getString(R.string.hrs_limit, "1:30"), activity.limitText.getText().toString());

        activity.fridayToggle.setChecked(false);
        activity.tuesdayToggle.setChecked(true);
        // Progress 20 gives 60 minutes.
        letGoAt(activity, 20);
        activity.saveButton.performClick();

        assertEquals(60, database.getRestriction(PKG).totalRestrictionTime);
        List<DayOfWeek> days = database.getWeekDays(PKG);
        // Friday is dropped and Tuesday added, so the saved days replace the old set.
        assertEquals(Arrays.asList(DayOfWeek.Monday, DayOfWeek.Tuesday), days);
        // Editing also rewrites today's total in millis, 60 × 60000, which is the value
        // UsageMonitorService compares the used time against.
        assertEquals(60 * 60000L, database.findTimeRestriction(PKG, DateUtils.currentDateMillis(), DateUtils.currentWeekDay()).totalRestrictionTime);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void deleteRemovesTheRestrictionAndItsDays() {
        database.insertRestriction(0, PKG, 90, "");
        database.insertWeekDays(PKG, Arrays.asList(DayOfWeek.Sunday));
        ActivityRestriction activity = open("Alpha");

        activity.deleteButton.performClick();

        assertNull(database.getRestriction(PKG));
        // An empty list, not null, is expected once the days are gone.
        assertTrue(database.getWeekDays(PKG).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndTheInterstitialsCloseAskFirst() {
        // The app name passed here equals the package name, and the title is then expected to be
        // the generic daily-limit string.
        ActivityRestriction activity = open(PKG);
        assertEquals(activity.getString(R.string.daily_usage_limit), activity.titleView.getText().toString());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.restriction_back_warning), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running the main looper lets the dialog's dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // RestrictionAction, given this activity, is expected to raise the same leave prompt, and
        // confirming it finishes the screen.
        new RestrictionAction(activity).a();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Leaving this way saves nothing.
        assertNull(database.getRestriction(PKG));
    }
}
