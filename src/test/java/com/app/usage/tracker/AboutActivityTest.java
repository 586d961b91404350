/*
 * Checks the version text and the views opened by the rate-us and privacy buttons. A fake viewer
 * is registered for each URI that should resolve.
 */
package com.app.usage.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: About shows the version; rate-us opens the market link or the web page; privacy the policy.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity activity;

    @Before
    public void setUp() {
        // With activity checking on, starting an intent that no activity resolves throws instead
        // of being recorded, so only registered URIs can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    /**
     * Makes ACTION_VIEW on this exact URI resolve to a made-up viewer activity.
     */
    private void handle(String uri) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.viewer";
        handler.activityInfo.name = "com.example.viewer.View";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), handler);
    }

    private String clickAndGetStartedUri(int id) {
        activity.findViewById(id).performClick();
        // Reads the data URI of the intent that the click started.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void showsTheVersionAndRateUsOpensTheMarket() {
        assertEquals("1.0.6", activity.versionText.getText().toString());
        handle("market://details?id=" + activity.getPackageName());

        assertEquals("market://details?id=" + activity.getPackageName(), clickAndGetStartedUri(R.id.rate_us));
    }

    @Test
    public void rateUsFallsBackToTheWebPageAndPrivacyOpensThePolicy() {
        // Only the web URI resolves here, so the market link has no handler and rate-us is
        // expected to open the web page.
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        handle(web);
        assertEquals(web, clickAndGetStartedUri(R.id.rate_us));

        handle("http://policy-site.example/privacy_policy");
        assertEquals("http://policy-site.example/privacy_policy", clickAndGetStartedUri(R.id.privacy));
    }
}
