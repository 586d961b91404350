/*
 * Shows the about screen with a fixed version string and handles two clicks: rating the app in a
 * store app, with a web store page as fallback, and opening a privacy policy page.
 */
package com.app.usage.tracker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionText = findViewById(R.id.version);
        // The version is a literal here, not read from the package.
        versionText.setText("1.0.6");
    }

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rate_us:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                    // Returning on success skips the shared startActivity below; on
                    // ActivityNotFoundException the web intent replaces this one and reaches that
                    // call through the break.
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app installed: fall back to the web page
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName()));
                }
                break;

            case R.id.privacy:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://policy-site.example/privacy_policy"));
                break;

            // Other views return here, so the final startActivity only runs with an assigned
            // intent.
            default:
                return;
        }

        startActivity(intent);
    }
}
