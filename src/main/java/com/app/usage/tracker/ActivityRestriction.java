/*
 * Edits the usage limit for the package in the pkg_name extra. onCreate loads any saved
 * restriction and its week days from the shared RestrictionDao, checks the matching day toggles,
 * shows the limit, and builds the adView and interstitialAd objects. The save button rebuilds the
 * day list from the toggles and then either inserts or updates. The delete button removes the row
 * and its days. Both end with RESULT_OK and finish. Back opens the confirm dialog from
 * showBackWarning unless interstitialAd.a.b() is true, and handleAdEvent opens the same dialog.
 */
package com.app.usage.tracker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.activity.RestrictionAction;
import app.ui.activity.RestrictionSeekListener;
import app.ui.activity.ToolbarActivity;
import app.usage.restriction.DayOfWeek;
import app.usage.restriction.RestrictedApp;
import app.usage.restriction.db.RestrictionDao;
import app.util.DateUtils;
import c.d.b.a.a.d;
import c.d.b.a.a.e;
import c.d.b.a.a.f;
import c.d.b.a.a.i;

import com.google.android.material.textfield.TextInputEditText;
import com.nex3z.togglebuttongroup.button.CircularToggle;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

public class ActivityRestriction extends ToolbarActivity implements View.OnClickListener {

    public BubbleSeekBar timeSeekBar;

    public String pkgName;
    public String appName;

    /**
     * Limit in minutes; 0 means unset and becomes 5 in updateLimitUi and on save.
     */
    public int limitMinutes = 0;

    public TextView limitText;
    public TextInputEditText messageInput;
    public Button saveButton;

    /**
     * Saved row for pkgName, or null when none exists; its presence chooses update over insert.
     */
    public RestrictedApp restriction;

    public CircularToggle sundayToggle, mondayToggle, tuesdayToggle, wednesdayToggle, thursdayToggle, fridayToggle, saturdayToggle;

    /**
     * When editing, this becomes the same list object as restriction.weekDays, so the clear on
     * save also empties that list.
     */
    public List<DayOfWeek> selectedDays = new ArrayList<>();
    /**
     * Read at construction, so AppController.onCreate must already have set database; Android runs
     * the Application's onCreate before any activity.
     */
    public RestrictionDao database = AppController.getInstance().database;
    public Button deleteButton;
    public boolean isEditing = false;

    public RelativeLayout adContainer;
    public f adView;
    public i interstitialAd;

    @Override
    public void onBackPressed() {
        // Show the interstitial if it is ready, otherwise ask before leaving
        if (interstitialAd != null) {
            // When this is true, interstitialAd.a.c() runs and no dialog is shown on this path.
            if (interstitialAd.a.b()) {
                interstitialAd.a.c();
            } else {
                showBackWarning();
            }
        } else {
            showBackWarning();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        createWithToolbar(savedInstanceState, R.layout.app_restrictions);

        pkgName = getIntent().getStringExtra("pkg_name");
        appName = getIntent().getStringExtra("app_name");

        restriction = database.getRestriction(pkgName);
        // isEditing is fixed here for the activity's life and picks both the button label and the
        // save path.
        isEditing = restriction != null;

        if (isEditing) {
            // Week days are stored apart from the restriction row and are loaded separately by
            // package name.
            restriction.weekDays = database.getWeekDays(pkgName);
        }

        sundayToggle = findViewById(R.id.sun);
        mondayToggle = findViewById(R.id.mon);
        tuesdayToggle = findViewById(R.id.tue);
        wednesdayToggle = findViewById(R.id.wed);
        thursdayToggle = findViewById(R.id.thu);
        fridayToggle = findViewById(R.id.fri);
        saturdayToggle = findViewById(R.id.sat);

        limitText = findViewById(R.id.hrs_limit);
        timeSeekBar = findViewById(R.id.time_seek);
        deleteButton = findViewById(R.id.del);
        saveButton = findViewById(R.id.save);
        messageInput = findViewById(R.id.message);
        adContainer = findViewById(R.id.adView);

        if (restriction != null) {
            messageInput.setText(restriction.message);
            selectedDays = restriction.weekDays;

            if (isEditing)
                saveButton.setText(getString(R.string.update));

            // Each stored day checks its toggle; days not in the list leave their toggles
            // untouched.
            for (int i = 0; i < selectedDays.size(); i++) {
                switch (selectedDays.get(i)) {
                    case Sunday:
                        sundayToggle.setChecked(true);
                        break;

                    case Monday:
                        mondayToggle.setChecked(true);
                        break;

                    case Tuesday:
                        tuesdayToggle.setChecked(true);
                        break;

                    case Wednesday:
                        wednesdayToggle.setChecked(true);
                        break;

                    case Thursday:
                        thursdayToggle.setChecked(true);
                        break;

                    case Friday:
                        fridayToggle.setChecked(true);
                        break;

                    case Saturday:
                        saturdayToggle.setChecked(true);
                        break;
                }
            }

            limitMinutes = restriction.totalRestrictionTime;
        }
        // Runs on both paths, so a new restriction starts at 5 minutes.
        updateLimitUi();

        adView = new f(this);
        adView.setAdSize(e.k);
        adView.setAdUnitId("<RESTRICTION_BANNER_AD_UNIT_ID>");
        adContainer.addView(adView);
        adView.a(new d.a_2().a());
        d adRequest = new d.a_2().a();
        adView.a(adRequest);

        interstitialAd = new i(this);
        interstitialAd.a("<RESTRICTION_INTERSTITIAL_AD_UNIT_ID>");

        d interstitialAdRequest = new d.a_2().a();
        interstitialAd.a.a(interstitialAdRequest.a);

        timeSeekBar.setOnProgressChangedListener(new RestrictionSeekListener(this));

        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        if (interstitialAd != null)
            interstitialAd.a(new RestrictionAction(this));

        // TextUtils.equals is null-safe, so when appName equals pkgName, including when both are
        // absent, the title falls back to the daily usage limit string.
        setTitleText(TextUtils.equals(appName, pkgName) ? getString(R.string.daily_usage_limit) : appName);
    }

    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            // Days are rebuilt from the toggles in Sunday to Saturday order rather than kept from
            // the load.
            selectedDays.clear();
            if (sundayToggle.isChecked())
                selectedDays.add(DayOfWeek.Sunday);
            if (mondayToggle.isChecked())
                selectedDays.add(DayOfWeek.Monday);
            if (tuesdayToggle.isChecked())
                selectedDays.add(DayOfWeek.Tuesday);
            if (wednesdayToggle.isChecked())
                selectedDays.add(DayOfWeek.Wednesday);
            if (thursdayToggle.isChecked())
                selectedDays.add(DayOfWeek.Thursday);
            if (fridayToggle.isChecked())
                selectedDays.add(DayOfWeek.Friday);
            if (saturdayToggle.isChecked())
                selectedDays.add(DayOfWeek.Saturday);

            // With no day checked, the toast shows and the screen stays open with nothing written.
            if (selectedDays.size() == 0) {
                Toast.makeText(this, getString(R.string.week_day_warning), Toast.LENGTH_LONG).show();
                return;
            } else {
                if (limitMinutes == 0)
                    limitMinutes = 5;

                if (isEditing) {
                    database.updateRestriction(0, pkgName, limitMinutes, messageInput.getText().toString());
                    // Delete days first
                    database.deleteWeekDays(pkgName);
                    database.insertWeekDays(pkgName, selectedDays);
                    // The 1000L makes the product a long: 30 minutes gives 30 × 1000 × 60 =
                    // 1,800,000 ms.
                    database.updateTotalRestrictionTime(pkgName, limitMinutes * 1000L * 60, DateUtils.currentDateMillis());
                } else {
                    // A new restriction gets only the row and its days; updateTotalRestrictionTime
                    // runs only on the edit path.
                    database.insertRestriction(0, pkgName, limitMinutes, messageInput.getText().toString());
                    database.insertWeekDays(pkgName, selectedDays);
                }

            }
        } else if (view == deleteButton) {
            database.deleteRestriction(pkgName);
            database.deleteWeekDays(pkgName);
        } else {
            // Clicks from any other view neither set a result nor finish.
            return;
        }

        setResult(RESULT_OK);
        finish();
    }

    /**
     * The interstitial closed: leaving goes on as back would have gone.
     */
    public static void handleAdEvent(ActivityRestriction restriction) {
        restriction.showBackWarning();
    }

    public final void showBackWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Title and message
        builder.setTitle(getString(R.string.alert));
        builder.setMessage(getString(R.string.restriction_back_warning));
        // Positive button closes the screen without saving
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK finishes without setResult, so the caller receives Android's default canceled
                // result.
                ActivityRestriction.this.finish();
            }
        });
        // Negative button just dismisses; the dialog is not cancelable
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        builder.setCancelable(false);
        builder.create().show();
    }

    public final void updateLimitUi() {
        if (limitMinutes == 0) limitMinutes = 5;
        // Maps minutes onto a 0 to 100 seek bar spanning five hours, using int arithmetic before
        // the float conversion: 90 minutes gives 9000 / 300 = 30, and 100 minutes gives 10000 /
        // 300 = 33.
        float percentage = 100 * limitMinutes / (5 * 60);
        timeSeekBar.setProgress(percentage);
        limitText.setText(String.format(getString(R.string.hrs_limit), formatLimit()));
    }

    public final String formatLimit() {
        // Splits minutes into hours and zero-padded minutes: 125 gives 2:05, and 300 gives 5:00.
        int hours = limitMinutes / 60;
        int minutes = limitMinutes % 60;
        return String.format("%d:%02d", hours, minutes);
    }
}
