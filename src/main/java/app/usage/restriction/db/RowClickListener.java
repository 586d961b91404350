/*
 * Copies the text shown in one row of the database manager table into the shared page state, then
 * tells the manager that a row was picked. The row and cursor are fixed when the listener is
 * built, one listener per row.
 */
package app.usage.restriction.db;

import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.app.usage.tracker.data.database.AndroidDatabaseManager;

import java.util.ArrayList;

public class RowClickListener implements View.OnClickListener {
    public final AndroidDatabaseManager manager;
    public final TableRow row;
    public final Cursor cursor;

    public RowClickListener(AndroidDatabaseManager manager, Cursor cursor, TableRow row) {
        this.manager = manager;
        this.cursor = cursor;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> data = new ArrayList<String>();
        // The number of cells read comes from the cursor's column count, so the row needs at least
        // that many cells, each a LinearLayout whose first child is a TextView.
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            LinearLayout layout = (LinearLayout) row.getChildAt(i);
            TextView tv = (TextView) layout.getChildAt(0);
            data.add(tv.getText().toString());
        }
        // Stored before the callback so the manager reads this row's values, not a previous
        // selection.
        AndroidDatabaseManager.PageState.selectedRowValues = data;
        manager.onRowSelected();
    }
}
