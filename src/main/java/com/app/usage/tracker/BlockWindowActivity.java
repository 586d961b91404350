/*
 * Shows a block notice for the package in the pkg_name extra. The text is the message saved in
 * RestrictionDao or, when that is empty, block_content formatted with the app's label. The icon is
 * loaded from the package's ApplicationInfo through the request chain built on requestManager,
 * with ApplicationIconLoader attached. The adView is added to ad_view. Pressing back starts the
 * home screen and finishes this activity.
 */
package com.app.usage.tracker;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ApplicationIconLoader;
import app.model.PassThroughModelLoader;
import c.c.a.h;
import c.c.a.m.j;
import c.c.a.o.a_2;
import c.d.b.a.a.d;
import c.d.b.a.a.e;
import c.d.b.a.a.f;

public class BlockWindowActivity extends AppCompatActivity {

    public TextView blockText;
    public ImageView appIcon;
    public String pkgName;

    public RelativeLayout adContainer;
    public f adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_window);

        blockText = findViewById(R.id.block_content);
        appIcon = findViewById(R.id.app_icon);

        pkgName = getIntent().getStringExtra("pkg_name");

        try {
            // For an unknown package this throws NameNotFoundException; the catch then shows the
            // launcher icon, and the text keeps its layout value because setText has not run.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(pkgName, 0);
            // TextUtils.isEmpty treats null and empty alike, so a package with no custom message
            // gets the formatted default text.
            blockText.setText(
                    TextUtils.isEmpty(AppController.getInstance().database.getMessage(pkgName)) ? String.format(
                            getString(R.string.block_content),
                            applicationInfo.loadLabel(getPackageManager()).toString()
                    ) : AppController.getInstance().database.getMessage(pkgName)
            );
            // Load the app icon through the image loader, without disk caching
            h requestManager = j.f.a(this);
            h.b_2 modelRequest = requestManager.a(new PassThroughModelLoader(), ApplicationInfo.class);
            c.c.a.b_2 requestBuilder = new c.c.a.c_2<>(requestManager.a, requestManager.d_3, ApplicationInfo.class,
                    modelRequest.a, modelRequest.b, Drawable.class, requestManager.c_4, requestManager.b,
                    requestManager.e);
            ApplicationIconLoader iconLoader = new ApplicationIconLoader(this);
            a_2 loadProvider = requestBuilder.g_3;
            // ApplicationIconLoader is attached only when requestBuilder.g_3 is non-null;
            // otherwise the request goes on without it.
            if (loadProvider != null) {
                loadProvider.d = iconLoader;
            }
            requestBuilder.w = c.c.a.l.i.b_2.NONE;
            requestBuilder.a(applicationInfo);
            requestBuilder.a(appIcon);
        } catch (Exception e) {
            e.printStackTrace();
            appIcon.setImageResource(R.mipmap.ic_launcher);
        }

        adContainer = findViewById(R.id.ad_view);
        adView = new f(this);
        adView.setAdSize(e.k);
        adView.setAdUnitId("<BLOCK_WINDOW_BANNER_AD_UNIT_ID>");
        adContainer.addView(adView);
        adView.a(new d.a_2().a());
        d adRequest = new d.a_2().a();
        adView.a(adRequest);

    }

    @Override
    public void onBackPressed() {
        // CATEGORY_HOME with NEW_TASK starts the launcher, and finish removes this screen, so back
        // leads to the home screen rather than to whatever lay below.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
        finish();
    }
}
