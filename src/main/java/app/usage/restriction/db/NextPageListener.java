package app.usage.restriction.db;

import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.util.MiscUtils;

import com.app.usage.tracker.data.database.AndroidDatabaseManager;

/**
 * Listener for handling the click event to navigate to the next page of database results.
 * This listener is attached to the "Next" button in the database manager UI.
 */
public class NextPageListener implements View.OnClickListener {

    public final AndroidDatabaseManager manager;
    public final Cursor cursor;

    /**
     * Constructor to initialize the listener with the database manager and cursor.
     *
     * @param manager The instance of AndroidDatabaseManager showing the table.
     * @param cursor  The cursor that holds the query results.
     */
    public NextPageListener(AndroidDatabaseManager manager, Cursor cursor) {
        this.cursor = cursor;
        this.manager = manager;
    }

    /**
     * Handles the click event for the "Next" button. If there are more pages,
     * it updates the table rows with the next set of results.
     *
     * @param view The view that triggered the click event.
     */
    @Override
    public void onClick(View view) {
        // pageCount is compared as-is; a page count of 0 also stops here.
        if (AndroidDatabaseManager.PageState.currentPage >= AndroidDatabaseManager.PageState.pageCount) {
            // Show a message if the current page is the last one
            Toast.makeText(manager.getApplicationContext(), "This is the last page", Toast.LENGTH_LONG).show();
        } else {
            // Move to the next page
            AndroidDatabaseManager.PageState.currentPage++;
            // Despite the name, true means the cursor still has records to show.
            boolean isLastPage = true;

            // Start from index 1, skipping the first row
            for (int i = 1; i < manager.tableLayout.getChildCount(); i++) {
                TableRow row = (TableRow) manager.tableLayout.getChildAt(i);

                if (isLastPage) {
                    row.setVisibility(View.VISIBLE);
                    // Update each TextView in the row with new data from the cursor
                    for (int j = 0; j < row.getChildCount(); j++) {
                        LinearLayout layout = (LinearLayout) row.getChildAt(j);
                        TextView tv = (TextView) layout.getChildAt(0);
                        // Relies on the cursor already sitting on the first record of the next
                        // page, left there by the previous page's loop.
                        tv.setText(MiscUtils.newStringBuilder("").append(cursor.getString(j)).toString());
                    }

                    // Check if we've reached the last row
                    isLastPage = !cursor.isLast();
                    // moveToNext is not called on the last record, so the cursor stays valid for
                    // reading.
                    if (isLastPage) {
                        cursor.moveToNext();
                    }
                } else {
                    row.setVisibility(View.GONE);
                }
            }
        }
    }
}
