package app.usage.restriction.db;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.MiscUtils;

import com.app.usage.tracker.data.database.AndroidDatabaseManager;

/**
 * Listener for the previous page button in the database manager UI.
 * This listener handles the navigation to the previous page of the results displayed in the table.
 */
public class PreviousPageListener implements View.OnClickListener {

    public final AndroidDatabaseManager manager;
    public final Cursor cursor;

    /**
     * Constructor to initialize the listener with the database manager and cursor.
     *
     * @param manager The instance of AndroidDatabaseManager showing the table.
     * @param cursor  The cursor that holds the query results.
     */
    public PreviousPageListener(AndroidDatabaseManager manager, Cursor cursor) {
        this.cursor = cursor;
        this.manager = manager;
    }

    /**
     * Handles the click event to navigate to the previous page of results.
     * Updates the page state and table rows accordingly.
     *
     * @param view The view that triggered the click event.
     */
    @Override
    public void onClick(View view) {
        final int currentPage = AndroidDatabaseManager.PageState.currentPage;
        // Pages hold 10 rows and are 1-based; from page 3 this is (3 - 2) * 10 = 10, the first row
        // of page 2.
        final int previousPageStartIndex = (currentPage - 2) * 10;

        // If the current page is the first page, show a toast message
        if (currentPage == 1) {
            Toast.makeText(
                    manager.getApplicationContext(),
                    "This is the first page",
                    Toast.LENGTH_LONG
            ).show();
        } else {
            // Update the current page and move the cursor to the previous page's start index
            AndroidDatabaseManager.PageState.currentPage = currentPage - 1;
            // Must run before the row loop, which reads from the cursor's current position.
            cursor.moveToPosition(previousPageStartIndex);

            boolean hasRows = true;

            // Loop through the table rows and update their visibility based on available data
            for (int rowIndex = 1; rowIndex < manager.tableLayout.getChildCount(); rowIndex++) {
                TableRow row = (TableRow) manager.tableLayout.getChildAt(rowIndex);

                if (hasRows) {
                    // Set the row as visible and update the text views with cursor data
                    row.setVisibility(View.VISIBLE);
                    for (int cursorIndex = 0; cursorIndex < row.getChildCount(); cursorIndex++) {
                        LinearLayout layout = (LinearLayout) row.getChildAt(cursorIndex);
                        TextView textView = (TextView) layout.getChildAt(0);
                        // Writes by column index, so the row must have no more children than the
                        // cursor has columns.
                        textView.setText(MiscUtils.newStringBuilder("").append(cursor.getString(cursorIndex)).toString());
                    }

                    // Check if the end of the cursor has been reached
                    hasRows = !cursor.isLast();
                    if (hasRows) {
                        cursor.moveToNext();
                    }
                } else {
                    // Hide rows that don't have any data
                    row.setVisibility(View.GONE);
                }
            }

            // Update the start index for the new page
            AndroidDatabaseManager.PageState.cursorPosition = previousPageStartIndex;
            Log.d("index =", MiscUtils.newStringBuilder("").append(AndroidDatabaseManager.PageState.cursorPosition).toString());
        }
    }
}
