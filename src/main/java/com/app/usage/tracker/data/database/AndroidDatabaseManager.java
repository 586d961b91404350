/*
 * Lists the database's tables in a spinner and, for the one picked, shows its column names and a
 * page of up to ten rows read from a cursor. runRawQuery returns a list: its first cursor holds
 * the data or is null, and its second holds a status message shown above the table. The static
 * PageState fields, the cursor left partway through the table and the ten row views are shared
 * with the next, previous and row click listeners. onRowSelected shows PageState.selectedRowValues
 * one per line.
 */
package com.app.usage.tracker.data.database;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.usage.restriction.db.NextPageListener;
import app.usage.restriction.db.PreviousPageListener;
import app.usage.restriction.db.RestrictionDao;
import app.usage.restriction.db.RowClickListener;
import app.usage.restriction.db.StringListAdapter;

import com.app.usage.tracker.AppController;
import com.app.usage.tracker.R;

import java.util.ArrayList;

/**
 * Database viewer: a table's rows ten a page, with the status of each query.
 */
public class AndroidDatabaseManager extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public static final int PAGE_SIZE = 10;

    /**
     * The shown table's paging and the values of the row last clicked.
     */
    public static class PageState {
        /**
         * These fields are static, so they outlive the activity and are shared by every instance.
         * showTable resets the page and the position each time it runs.
         */
        public static int currentPage;
        public static int pageCount;
        public static int cursorPosition;
        public static ArrayList<String> selectedRowValues;
    }

    public RestrictionDao database = AppController.getInstance().database;
    public ArrayList<String> tableNames = new ArrayList<>();
    public Spinner tableSpinner;
    public TextView statusText;
    public TableLayout tableLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.database_manager);

        tableSpinner = findViewById(R.id.table_spinner);
        statusText = findViewById(R.id.status);
        tableLayout = findViewById(R.id.tableLayout);

        ArrayList<Cursor> result = database.runRawQuery("SELECT name FROM sqlite_master WHERE type = 'table'");
        showStatus(result.get(1));
        Cursor tables = result.get(0);
        if (tables != null) {
            // The do-while reads the current row before moving, so the cursor must already sit on
            // the first row. A null cursor leaves the spinner empty.
            do {
                tableNames.add(tables.getString(0));
            } while (tables.moveToNext());
            tables.close();
        }
        StringListAdapter adapter = new StringListAdapter(this, this, android.R.layout.simple_spinner_item, tableNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tableSpinner.setAdapter(adapter);
        // A Spinner also reports its initial selection, so the first table shows without a tap.
        tableSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showTable(tableNames.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The cursor has to be moved to its first row before getString can read the message in column
     * 0.
     */
    public void showStatus(Cursor status) {
        status.moveToFirst();
        statusText.setText(status.getString(0));
    }

    /**
     * Shows the column names and the first page; the cursor is left on the next page's first row.
     */
    public void showTable(String table) {
        // A table name can't be a bound parameter; it comes from sqlite_master.
        ArrayList<Cursor> result = database.runRawQuery("SELECT * FROM \"" + table + "\"");
        showStatus(result.get(1));
        tableLayout.removeAllViews();
        Cursor cursor = result.get(0);
        PageState.currentPage = 1;
        PageState.cursorPosition = 0;
        // This is ceiling division: 23 rows give (23 + 9) / 10 = 3 pages, 10 rows give 1 page, and
        // an empty table gives 0.
        PageState.pageCount = cursor == null ? 0 : (cursor.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (cursor == null) {
            return;
        }

        TableRow header = new TableRow(this);
        for (int column = 0; column < cursor.getColumnCount(); column++) {
            header.addView(cell(cursor.getColumnName(column)));
        }
        tableLayout.addView(header);

        // True while the cursor is on a row not yet shown. The page always gets ten row views, and
        // slots after the last row hold empty cells and are GONE, so a 3-row table shows 3 rows
        // and hides 7.
        boolean hasRows = true;
        for (int i = 0; i < PAGE_SIZE; i++) {
            TableRow row = new TableRow(this);
            for (int column = 0; column < cursor.getColumnCount(); column++) {
                row.addView(cell(hasRows ? cursor.getString(column) : ""));
            }
            row.setOnClickListener(new RowClickListener(this, cursor, row));
            row.setVisibility(hasRows ? View.VISIBLE : View.GONE);
            tableLayout.addView(row);
            if (hasRows) {
                // isLast is checked before moving, so the cursor never steps past the end. With
                // exactly 10 rows it stays on row 10.
                hasRows = !cursor.isLast();
                if (hasRows) {
                    cursor.moveToNext();
                }
            }
        }

        // Both listeners get the same cursor, positioned where this page stopped.
        findViewById(R.id.next).setOnClickListener(new NextPageListener(this, cursor));
        findViewById(R.id.previous).setOnClickListener(new PreviousPageListener(this, cursor));
    }

    public LinearLayout cell(String text) {
        LinearLayout layout = new LinearLayout(this);
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setPadding(8, 4, 8, 4);
        layout.addView(textView);
        return layout;
    }

    public void onRowSelected() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(TextUtils.join("\n", PageState.selectedRowValues));
        builder.setPositiveButton(getString(android.R.string.ok), null);
        builder.create().show();
    }
}
