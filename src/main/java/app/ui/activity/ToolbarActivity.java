package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.a.k.l;
import b.m.h;

import com.app.usage.tracker.LifeCycleObserverEvents;
import com.app.usage.tracker.R;
import com.app.usage.tracker.data.database.AndroidDatabaseManager;

public abstract class ToolbarActivity extends l {

    public LifeCycleObserverEvents lifecycleEvents;
    public TextView titleView;
    public Button dbButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in a(...), so a destroyed activity no longer receives
        // lifecycle events.
        b.m.e lifecycle = g();
        ((h) lifecycle).a.remove(lifecycleEvents);
    }

    public final void a(Bundle savedInstanceState, int layoutResID) {
        // The observer is registered before super.onCreate so it sees the create event.
        lifecycleEvents = new LifeCycleObserverEvents();
        g().a(lifecycleEvents);

        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        // Only this variant keeps the soft keyboard hidden on start and always enables back
        // navigation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setupToolbar(true);
    }

    public final void a(Bundle savedInstanceState, int layoutResID, boolean isBackEnabled) {
        lifecycleEvents = new LifeCycleObserverEvents();
        g().a(lifecycleEvents);

        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        setupToolbar(isBackEnabled);
    }

    public final void setupToolbar(boolean isBackEnabled) {

        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView  = toolbar.findViewById(R.id.title);
        dbButton = toolbar.findViewById(R.id.db_btn);
        // The toolbar must be installed as the action bar before s() returns it for configuration.
        a(toolbar);

        s().c(isBackEnabled);
        s().d(isBackEnabled);
        // The default title is turned off; titleView shows the title via setTitleText instead.
        s().e(false);

        dbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ToolbarActivity.this, AndroidDatabaseManager.class));
            }
        });
    }

    public void setTitleText(String title) {
        // Valid only after setupToolbar has assigned titleView.
        titleView.setText(title);
    }

    @Override
    public boolean v() {
        onBackPressed();
        return true;
    }
}
