package com.app.usage.tracker;

import android.content.Intent;
import android.os.Bundle;

import app.model.UsageStatsWatcher;
import app.ui.activity.DetailClickListener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the user that usage access is needed and opens the system's settings for it.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        findViewById(R.id.grant_access).setOnClickListener(new DetailClickListener(this));
    }

    public static void handleClick(DetailActivity activity) {
        // Only the user can grant usage access, on this system screen; the app can't grant it in
        // code.
        activity.startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
        // The watcher opens MainActivity once access is granted.
        UsageStatsWatcher.getInstance(activity).startWatching();
    }
}
