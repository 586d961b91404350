/*
 * Holds the process-wide application instance and the RestrictionDao that activities reach through
 * getInstance.
 */
package com.app.usage.tracker;

import android.app.Application;

import app.usage.restriction.db.RestrictionDao;

public class AppController extends Application {

    public static AppController instance;
    public RestrictionDao database;

    public static synchronized AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set only here, so callers of getInstance rely on this having run before
        // they read database.
        instance = this;
        database = new RestrictionDao(this);
        // Open the database for writing
        database.database = database.helper.getWritableDatabase();
    }

}
