/*
 * Keeps an app list and per-package usage restrictions in a local SQLite database, matching rows
 * by package name rather than by row id. The nested open helper creates five tables the first time
 * the file is opened and turns on foreign keys on each open. Every method here goes through the
 * database field, which must hold an open database before any of them is called. A restriction is
 * spread over three tables: limit and message in apps_restriction, one row per day in
 * apps_restriction_week_days, and per-day usage in apps_restriction_time keyed by a date in
 * milliseconds; getRestriction, getWeekDays and findTimeRestriction read them back one table at a
 * time. runRawQuery runs any SQL text and reports the outcome in a second cursor.
 */
package app.usage.restriction.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.usage.restriction.AppInfo;
import app.usage.restriction.DayOfWeek;
import app.usage.restriction.RestrictedApp;
import app.usage.restriction.TimeRestriction;

import java.util.ArrayList;
import java.util.List;

public class RestrictionDao {
    public RestrictionDao.DatabaseOpenHelper helper;
    public SQLiteDatabase database;
    /**
     * Filled in by the helper's constructor, not by this class's own constructor.
     */
    public Context context;

    /**
     * Only builds the helper; no database is opened here.
     */
    public RestrictionDao(Context context) {
        this.helper = new RestrictionDao.DatabaseOpenHelper(context);
    }

    /**
     * Adds the app only when no row with its package name exists, so repeated calls for one
     * package keep the first stored name and version.
     */
    public void insertApp(AppInfo appInfo) {
        String packageName = appInfo.packageName;
        final boolean hasApp;

        Cursor cursor =
                database.rawQuery("select pname from apps where pname = ?", new String[]{String.valueOf(packageName)});
        try {
            // Read inside try so the cursor is closed even if getCount throws.
            hasApp = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }

        if (hasApp) {
            // app already stored
            return;
        }

        ContentValues values = new ContentValues();
        values.put("appname", appInfo.appName);
        values.put("pname", appInfo.packageName);
        values.put("versionCode", appInfo.versionCode);
        values.put("versionName", appInfo.versionName);
        // The flag is stored as an integer, 1 for true and 0 for false, in the column spelled
        // isPrevileged.
        values.put("isPrevileged", appInfo.privileged ? 1 : 0);

        database.insert("apps", null, values);
    }

    /**
     * No existing row is checked, so a second call for the same package adds a second row;
     * getRestriction then reports the last row read and getMessage the first.
     */
    public void insertRestriction(int id, String pname, int totalRestrictionTime, String message) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("pname", pname);
        values.put("total_restriction_time", totalRestrictionTime);
        values.put("message", message);

        database.insert("apps_restriction", null, values);
    }

    /**
     * A null or empty list writes nothing. Each day becomes its own row holding its number, so
     * Monday and Friday give rows with week_day 2 and 6; _id is always 0, so rows differ only by
     * package and day.
     */
    public void insertWeekDays(String packageName, List<DayOfWeek> dayOfWeekList) {
        if (dayOfWeekList == null || dayOfWeekList.size() == 0) {
            return;
        }

        for (int i = 0; i < dayOfWeekList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("_id", 0);
            values.put("pname", packageName);
            values.put("week_day", dayOfWeekList.get(i).value);

            database.insert("apps_restriction_week_days", null, values);
        }
    }

    /**
     * Note the argument order: the date comes second but is stored in current_date_in_mills, and
     * the remaining time goes to restriction_time_remain.
     */
    public void insertTimeRestriction(String pname, int weekDay, long dateInMills, long totalRestrictionTime,
                                      long timeRestrictionRemain, long timeUsed) {
        ContentValues values = new ContentValues();
        values.put("_id", 0);
        values.put("pname", pname);
        values.put("week_day", weekDay);
        values.put("total_restriction_time", totalRestrictionTime);
        values.put("restriction_time_remain", timeRestrictionRemain);
        values.put("current_date_in_mills", dateInMills);
        values.put("time_used", timeUsed);

        database.insert("apps_restriction_time", null, values);
    }

    /**
     * Changes only rows whose package and stored date both match exactly; when none match, nothing
     * is written and the zero row count from update is ignored.
     */
    public void updateTimeUsed(String pname, long timeRestrictionRemain, long dateInMills, long timeUsed) {
        ContentValues values = new ContentValues();
        values.put("_id", 0);
        values.put("pname", pname);
        values.put("restriction_time_remain", timeRestrictionRemain);
        values.put("time_used", timeUsed);
        // The date is a long, so it is written into the clause as a plain number; only the package
        // name is bound through the question mark.
        String whereClause = "pname = ?" + " AND current_date_in_mills = " + dateInMills;

        database.update("apps_restriction_time", values, whereClause, new String[]{String.valueOf(pname)});
    }

    /**
     * Matches on package and date only, without the week_day filter findTimeRestriction uses, so
     * every row for that date is changed.
     */
    public void updateTotalRestrictionTime(String pname, long totalRestrictionTime, long dateInMills) {
        ContentValues values = new ContentValues();
        values.put("_id", 0);
        values.put("pname", pname);
        values.put("total_restriction_time", totalRestrictionTime);
        String whereClause = "pname = ?" + " AND current_date_in_mills = " + dateInMills;

        database.update("apps_restriction_time", values, whereClause, new String[]{String.valueOf(pname)});
    }

    /**
     * Returns null when no row matches package, date and day; otherwise only the total limit and
     * time used are filled in.
     */
    public TimeRestriction findTimeRestriction(String pname, long dateInMills, int weekDay) {

        Cursor cursor =
                database.rawQuery("select * from" + " apps_restriction_time where pname = ? and " +
                        "current_date_in_mills = " + dateInMills + " and week_day = " + weekDay,
                        new String[]{String.valueOf(pname)});

        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        // Only the first matching row is read; any others are ignored.
        cursor.moveToPosition(0);
        TimeRestriction timeRestriction = new TimeRestriction();

        cursor.getLong(cursor.getColumnIndex("current_date_in_mills"));
        cursor.getString(cursor.getColumnIndex("pname"));
        cursor.getLong(cursor.getColumnIndex("restriction_time_remain"));
        timeRestriction.totalRestrictionTime = cursor.getLong(cursor.getColumnIndex("total_restriction_time"));
        cursor.getInt(cursor.getColumnIndex("week_day"));
        timeRestriction.timeUsed = cursor.getLong(cursor.getColumnIndex("time_used"));
        cursor.close();

        return timeRestriction;
    }

    /**
     * Only name and package are loaded; version fields and the privileged flag keep the AppInfo
     * defaults. An empty table gives an empty list.
     */
    public List<AppInfo> getApps() {
        List<AppInfo> apps = new ArrayList<>();
        Cursor cursor = database.rawQuery("select appname, pname from apps", null);
        try {
            while (cursor.moveToNext()) {
                AppInfo appInfo = new AppInfo();
                appInfo.appName = cursor.getString(cursor.getColumnIndex("appname"));
                appInfo.packageName = cursor.getString(cursor.getColumnIndex("pname"));
                apps.add(appInfo);
            }
        } finally {
            cursor.close();
        }
        return apps;
    }

    /**
     * Returns null when the package has no restriction row. Each row overwrites the fields, so
     * with several rows the last one wins. Week days are not loaded here; getWeekDays supplies
     * them.
     */
    public RestrictedApp getRestriction(String packageName) {
        Cursor cursor =
                database.rawQuery("select * from apps_restriction " + "where pname = ?", new String[]{String.valueOf(packageName)});

        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        RestrictedApp restrictedApp = new RestrictedApp();
        try {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                restrictedApp.packageName = cursor.getString(cursor.getColumnIndex("pname"));
                restrictedApp.totalRestrictionTime = cursor.getInt(cursor.getColumnIndex("total_restriction_time"));
                restrictedApp.message = cursor.getString(cursor.getColumnIndex("message"));
            }
        } finally {
            cursor.close();
        }

        return restrictedApp;
    }

    /**
     * Gives an empty string, not null, when no row exists; the finally block closes the cursor on
     * both returns.
     */
    public String getMessage(String packageName) {

        Cursor cursor =
                database.rawQuery("select message from apps_restriction " + "where pname = ?", new String[]{String.valueOf(packageName)});
        try {
            if (cursor.getCount() == 0) {
                return "";
            }

            cursor.moveToPosition(0);
            return cursor.getString(cursor.getColumnIndex("message"));
        } finally {
            cursor.close();
        }
    }

    /**
     * Never returns null: no rows give an empty list. Calling getLookup first initializes
     * DayOfWeek, so all seven constants are registered; a stored number outside 1 to 7 adds a null
     * entry.
     */
    public List<DayOfWeek> getWeekDays(String packageName) {
        List<DayOfWeek> dayOfWeeks = new ArrayList<>();
        Cursor cursor =
                database.rawQuery("select * from apps_restriction_week_days " + "where pname = ?", new String[]{String.valueOf(packageName)});

        if (cursor.getCount() == 0) {
            cursor.close();
            return dayOfWeeks;
        }

        try {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                int weekDay = cursor.getInt(cursor.getColumnIndex("week_day"));
                dayOfWeeks.add(DayOfWeek.getLookup().get(weekDay));
            }
        } finally {
            cursor.close();
        }

        return dayOfWeeks;
    }

    /**
     * True for one or more rows with this package name.
     */
    public boolean hasRestriction(String packageName) {
        Cursor cursor =
                database.rawQuery("select * from apps_restriction " + "where pname = ?", new String[]{String.valueOf(packageName)});
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Rewrites every row carrying this package name, including its _id.
     */
    public void updateRestriction(int id, String pname, int totalRestrictionTime, String message) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("pname", pname);
        values.put("total_restriction_time", totalRestrictionTime);
        values.put("message", message);
        String whereClause = "pname = ?";

        database.update("apps_restriction", values, whereClause, new String[]{String.valueOf(pname)});
    }


    /**
     * Removes only the app row; restriction, week-day and usage rows for the package stay.
     */
    public void deleteApp(String packageName) {
        String deleteQuery = "delete from apps where pname = ?";
        database.execSQL(deleteQuery, new Object[]{String.valueOf(packageName)});
    }

    public void deleteRestriction(String packageName) {
        String deleteQuery = "delete from apps_restriction where pname = ?";
        database.execSQL(deleteQuery, new Object[]{String.valueOf(packageName)});
    }

    /**
     * Deletes all of the package's day rows, which is needed before storing a new day list because
     * insertWeekDays only appends.
     */
    public void deleteWeekDays(String packageName) {
        String deleteQuery = "delete from apps_restriction_week_days where pname = ?";
        database.execSQL(deleteQuery, new Object[]{String.valueOf(packageName)});
    }

    /**
     * Always returns a list of two slots. Slot 0 holds the result cursor, left open on its first
     * row, or null when the query failed or gave no rows. Slot 1 holds a one-column cursor with
     * Success or the error message.
     */
    public ArrayList<Cursor> runRawQuery(String query) {
        SQLiteDatabase db = database;
        String[] columnNames = {"mesage"};
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor Cursor2 = new MatrixCursor(columnNames);
        alc.add(null);
        alc.add(null);

        try {
            String maxQuery = query;
            // Execute the query
            Cursor c = db.rawQuery(maxQuery, null);

            // Add value to cursor2
            Cursor2.addRow(new Object[]{"Success"});

            alc.set(1, Cursor2);
            // An empty result leaves slot 0 null, so only slot 1 tells an empty result from a
            // failed one.
            if (c != null && c.getCount() > 0) {
                alc.set(0, c);
                c.moveToFirst();
            }
            return alc;
        } catch (SQLException sqlEx) {

            // Errors from SQLite arrive as SQLException, a runtime exception, and are turned into
            // a message row instead of being thrown.
            Log.d("printing exception", "" + sqlEx.getMessage());

            // Fill cursor2 with exception
            Cursor2.addRow(new Object[]{"" + sqlEx.getMessage()});
            alc.set(1, Cursor2);
            return alc;
        } catch (Exception ex) {

            // Any other failure is reported the same way, so this method never throws to its
            // caller.
            Log.d("printing exception", "" + ex.getMessage());

            // fill cursor2 with exception
            Cursor2.addRow(new Object[]{"" + ex.getMessage()});
            alc.set(1, Cursor2);
            return alc;
        }
    }

    /**
     * Declared as an inner class so its constructor can set the outer instance's context.
     */
    public class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context) {
            // Fixed at version 1 with an empty onUpgrade, so raising the number would run no
            // schema change.
            super(context, "app_usage.db", null, 1);
            RestrictionDao.this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Only apps gets an autoincrement key; the other tables take whatever _id the caller
            // writes, often 0.
            String CREATE_APPS_TABLE = "CREATE TABLE apps("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "appname TEXT, "
                    + "isPrevileged INTEGER, "
                    + "pname TEXT, "
                    + "versionCode INTEGER, "
                    + "versionName TEXT" + ")";

            db.execSQL(CREATE_APPS_TABLE);

            String CREATE_APPS_RESTRICTION_TABLE = "CREATE TABLE apps_restriction("
                    + "_id INTEGER , "
                    + "pname TEXT, "
                    + "total_restriction_time INTEGER, "
                    + "message TEXT " + ")";

            db.execSQL(CREATE_APPS_RESTRICTION_TABLE);

            String CREATE_APPS_RESTRICTION_WEEK_DAYS_TABLE = "CREATE TABLE apps_restriction_week_days("
                    + "_id INTEGER , "
                    + "pname TEXT, "
                    + "week_day INTEGER " + ")";

            db.execSQL(CREATE_APPS_RESTRICTION_WEEK_DAYS_TABLE);


            // LONG is not an SQLite type name; such columns get NUMERIC affinity, which still
            // keeps whole millisecond values as integers.
            String CREATE_APPS_RESTRICTION_TIME_TABLE = "CREATE TABLE apps_restriction_time("
                    + "_id INTEGER , "
                    + "pname TEXT, "
                    + "restriction_time_remain LONG, "
                    + "total_restriction_time LONG, "
                    + "current_date_in_mills LONG, "
                    + "time_used LONG, "
                    + "week_day INTEGER " + ")";

            db.execSQL(CREATE_APPS_RESTRICTION_TIME_TABLE);

            String CREATE_DEVICE_LOGS_TABLE = "CREATE TABLE device_logs("
                    + "_id INTEGER , "
                    + "unlock_count INTEGER, "
                    + "current_date_in_mills INTEGER " + ")";

            db.execSQL(CREATE_DEVICE_LOGS_TABLE);

        }

        /**
         * Runs on every open, after onCreate when the file is new.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            db.execSQL("PRAGMA foreign_keys = 1");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

}
