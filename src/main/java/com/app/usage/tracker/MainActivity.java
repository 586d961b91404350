/*
 * Lists the saved apps from the shared database and opens the restriction screen for the row the
 * adapter reports through the two-string onEvent. When that screen returns RESULT_OK, the rows are
 * redrawn. onCreate builds the list, sets up the view held in adContainer and the object in
 * interstitialAd, and starts UsageMonitorService, which does the counting and blocking. Back
 * presses go through interstitialAd when its check passes and otherwise through promptExit, which
 * finishes the activity only on OK.
 */
package com.app.usage.tracker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.ui.activity.MainAction;
import app.ui.activity.MainCallback;
import app.ui.activity.ToolbarActivity;
import app.ui.adapter.AppListAdapter;
import app.ui.decoration.ShadowDecoration;
import c.d.b.a.a.d;
import c.d.b.a.a.e;
import c.d.b.a.a.f;
import c.d.b.a.a.i;
import c.d.b.a.a.j;

/**
 * The saved apps with their restrictions; a row opens the restriction screen for that app.
 */
public class MainActivity extends ToolbarActivity implements Callback {

    public static final int REQUEST_RESTRICTION = 1;

    public RecyclerView appList;
    public AppListAdapter adapter;

    public RelativeLayout adContainer;
    public f adView;
    public i interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout has to be set here, before the findViewById calls below, which would
        // otherwise find no views.
        createWithToolbar(savedInstanceState, R.layout.activity_main, false);
        setTitleText(getString(R.string.app_name));

        appList = findViewById(R.id.app_list);
        // The activity is passed both as the context and as the Callback, so the adapter's reports
        // arrive in the onEvent methods below.
        adapter = new AppListAdapter(this, AppController.getInstance().database.getApps(), this);
        appList.addItemDecoration(new ShadowDecoration(this));
        appList.setAdapter(adapter);

        j.a(this, new MainCallback(this));

        adContainer = findViewById(R.id.ad_view);
        adView = new f(this);
        adView.setAdSize(e.k);
        adView.setAdUnitId("<MAIN_BANNER_AD_UNIT_ID>");
        adContainer.addView(adView);
        adView.a(new d.a_2().a());

        interstitialAd = new i(this);
        interstitialAd.a("<MAIN_INTERSTITIAL_AD_UNIT_ID>");
        interstitialAd.a.a(new d.a_2().a().a);
        interstitialAd.a(new MainAction(this));

        // This runs on every onCreate. A service that is already running gets another
        // onStartCommand rather than a second instance.
        startService(new Intent(this, UsageMonitorService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEvent(Object... args) {
    }

    /**
     * The extra keys pkg_name and app_name are the ones ActivityRestriction reads, and its result
     * comes back to onActivityResult.
     */
    @Override
    public void onEvent(String packageName, String appName) {
        Intent intent = new Intent(this, ActivityRestriction.class);
        intent.putExtra("pkg_name", packageName);
        intent.putExtra("app_name", appName);
        startActivityForResult(intent, REQUEST_RESTRICTION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The restriction screen sets RESULT_OK after a save, update or delete. Any other result
        // leaves the rows as they are drawn.
        if (resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only once loaded; its close prompts for exit.
        if (interstitialAd.a.b()) {
            interstitialAd.a.c();
        } else {
            promptExit(this);
        }
    }

    /**
     * The method is static, so it needs the activity passed in. The dialog's title, message and
     * buttons come from that activity's strings.
     */
    public static void promptExit(final MainActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.app_name));
        builder.setMessage(activity.getString(R.string.exit_message));
        builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        // With a null listener, Cancel only closes the dialog and the activity stays open.
        builder.setNegativeButton(activity.getString(android.R.string.cancel), null);
        builder.create().show();
    }
}
