/*
 * Checks the database viewer activity on the apps table, filled with 23 rows named App01 to App23.
 * Paging shows ten rows at a time, so the pages hold rows 1 to 10, 11 to 20 and 21 to 23. Moving
 * past either end shows a toast and leaves the rows as they are. Clicking a row opens a dialog
 * with that row's values, one per line.
 */
package com.app.usage.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.usage.restriction.AppInfo;

import com.app.usage.tracker.data.database.AndroidDatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 9: the database viewer pages through a table ten rows at a time and shows a clicked row.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private AndroidDatabaseManager manager;

    @Before
    public void setUp() {
        AppController application = (AppController) RuntimeEnvironment.getApplication();
        // 23 rows give two full pages and a last page of three, so both the full-page and
        // short-page cases are covered.
        for (int i = 1; i <= 23; i++) {
            AppInfo appInfo = new AppInfo();
            appInfo.appName = String.format("App%02d", i);
            appInfo.packageName = "com.example.app" + i;
            application.database.insertApp(appInfo);
        }
        manager = Robolectric.buildActivity(AndroidDatabaseManager.class).setup().get();
        // Idling after the selection lets the spinner's listener run and fill the table before any
        // test reads it.
        manager.tableSpinner.setSelection(manager.tableNames.indexOf("apps"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app names of the visible rows.
     */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Index 0 is the header row, so counting starts at 1; rows that are present but not
        // visible are left out, which is how shorter pages show.
        for (int i = 1; i < manager.tableLayout.getChildCount(); i++) {
            View row = manager.tableLayout.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE) {
                // Column 1 holds the app name, inside a LinearLayout whose first child is the
                // TextView.
                names.add(((TextView) ((LinearLayout) ((TableRow) row).getChildAt(1)).getChildAt(0)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Both ends are inclusive, and %02d pads to two digits to match the stored names, for example
     * names(21, 23) gives App21, App22 and App23.
     */
    private static List<String> names(int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            names.add(String.format("App%02d", i));
        }
        return names;
    }

    @Test
    public void pagesThroughTheTableTenRowsAPage() {
        assertEquals("Success", manager.statusText.getText().toString());
        assertEquals(names(1, 10), shownNames());
        View next = manager.findViewById(R.id.next);
        View previous = manager.findViewById(R.id.previous);

        next.performClick();
        assertEquals(names(11, 20), shownNames());
        next.performClick();
        assertEquals(names(21, 23), shownNames());
        // On the last page another next click shows a toast and keeps the same three rows.
        next.performClick();
        assertEquals("This is the last page", ShadowToast.getTextOfLatestToast());
        assertEquals(names(21, 23), shownNames());

        previous.performClick();
        assertEquals(names(11, 20), shownNames());
        previous.performClick();
        assertEquals(names(1, 10), shownNames());
        previous.performClick();
        assertEquals("This is the first page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowClickShowsThatRowsValues() {
        // Child 2 is the second data row after the header, which holds App02.
        manager.tableLayout.getChildAt(2).performClick();

        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // Each column value is followed by a newline, in column order; the expected text puts id 2
        // first, then App02 and com.example.app2.
        assertEquals("2\nApp02\n0\ncom.example.app2\n0\n", shown);
    }
}
