package com.app.usage.tracker;

import android.content.Intent;
import android.os.Bundle;

import app.apps.AppListLoader;
import app.callback.AppRepository;
import app.model.UsageStatsWatcher;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: loads the launchable apps, then opens the app list when usage access is granted, else
 * the screen that asks for it.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Told by AppListLoader once the apps are saved.
     */
    public interface SplashListener extends AppRepository {
        void onLoadComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // The activity can't implement its own nested listener (cyclic inheritance), so an
        // anonymous one hands the result back.
        new AppListLoader(this, new SplashListener() {
            @Override
            public void onLoadComplete() {
                // Access is checked when loading ends, not at start, so a grant made meanwhile
                // counts.
                boolean granted = UsageStatsWatcher.getInstance(SplashActivity.this).isPermissionEnabled();
                startActivity(new Intent(SplashActivity.this, granted ? MainActivity.class : DetailActivity.class));
                // Finishing takes the splash off the back stack, so Back from the next screen
                // doesn't return here.
                finish();
            }
        });
    }
}
