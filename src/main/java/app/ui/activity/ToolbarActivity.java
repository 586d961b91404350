/*
 * Base activity for screens that share one toolbar. A createWithToolbar overload registers a
 * LifeCycleObserverEvents observer, runs the platform onCreate, sets the layout and wires the
 * toolbar. The toolbar provides the title view used by setTitleText and a button that opens
 * AndroidDatabaseManager. onDestroy removes the observer that creation registered. Because both
 * overloads call super.onCreate themselves, each creation should go through exactly one of them.
 */
package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.usage.tracker.LifeCycleObserverEvents;
import com.app.usage.tracker.R;
import com.app.usage.tracker.data.database.AndroidDatabaseManager;

public abstract class ToolbarActivity extends AppCompatActivity {

    public LifeCycleObserverEvents lifecycleEvents;
    public TextView titleView;
    public Button dbButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in createWithToolbar(...), so a destroyed activity no longer
        // receives lifecycle events.
        getLifecycle().removeObserver(lifecycleEvents);
    }

    /**
     * Always enables back navigation, and also keeps the soft keyboard hidden when the screen
     * opens. The observer is added before super.onCreate runs.
     */
    public final void createWithToolbar(Bundle savedInstanceState, int layoutResID) {
        lifecycleEvents = new LifeCycleObserverEvents();
        getLifecycle().addObserver(lifecycleEvents);

        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setupToolbar(true);
    }

    /**
     * Unlike the two-argument overload, it leaves the soft input mode untouched and lets the
     * caller choose whether the up arrow appears.
     */
    public final void createWithToolbar(Bundle savedInstanceState, int layoutResID, boolean isBackEnabled) {
        lifecycleEvents = new LifeCycleObserverEvents();
        getLifecycle().addObserver(lifecycleEvents);

        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        setupToolbar(isBackEnabled);
    }

    /**
     * The current layout must contain R.id.toolbar with title and db_btn children, so this runs
     * after setContentView. Otherwise findViewById returns null and the calls below throw
     * NullPointerException.
     */
    public final void setupToolbar(boolean isBackEnabled) {

        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView  = toolbar.findViewById(R.id.title);
        dbButton = toolbar.findViewById(R.id.db_btn);
        // The toolbar must be installed as the action bar before getSupportActionBar() returns it
        // for configuration.
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(isBackEnabled);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isBackEnabled);
        // The toolbar's own title is hidden because titles are shown through titleView via
        // setTitleText.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        dbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ToolbarActivity.this, AndroidDatabaseManager.class));
            }
        });
    }

    /**
     * Only usable after setupToolbar has assigned titleView; before that it throws
     * NullPointerException.
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Up navigation is handled as a back press, and true reports it as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
