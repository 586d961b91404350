/*
 * Builds the list of launchable apps other than this one and stores each in the app database.
 * Constructing an AppListLoader saves the context and callback, then starts LoadAppsTask. That
 * task runs loadApps in the background and, when it finishes, tells the callback, as a splash
 * listener, that loading is done. loadApps asks the package manager for launcher activities, sorts
 * them by display label and turns each one into an AppInfo.
 */
package app.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.callback.AppRepository;
import app.usage.restriction.AppInfo;

import com.app.usage.tracker.AppController;
import com.app.usage.tracker.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListLoader {

    /**
     * doInBackground runs loadApps on a worker thread and drops the list it returns, so the
     * lasting effect is the insert for each app; onPostExecute then runs on the main thread.
     */
    public class LoadAppsTask extends AsyncTask<Void,Void,Void>{

        @Override
        public Void doInBackground(Void... voids) {
            loadApps(context);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ((SplashActivity.SplashListener) callback).onLoadComplete();
        }
    }



    public List loadApps(Context context) {
        final PackageManager pm = context.getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));


        ArrayList<AppInfo> data = new ArrayList();

        ArrayList<String> restrictedApps = new ArrayList();


        if(apps != null) {
            int count = apps.size();

            // A package with several launcher activities yields one AppInfo, and one insert, per
            // activity.
            for(int i = 0; i < count; ++i) {
                AppInfo appInfo = new AppInfo();
                ResolveInfo info = (ResolveInfo)apps.get(i);

                if(!TextUtils.isEmpty(info.activityInfo.packageName)) {
                    if(!TextUtils.equals(info.activityInfo.packageName, context.getPackageName())) {
                        // The label prefers nonLocalizedLabel and loads the localized label only
                        // when that is empty; if the result is still empty, the package name is
                        // used, so an unlabelled app is listed under its package.
                        String label = (TextUtils.isEmpty(info.nonLocalizedLabel)?info.loadLabel(pm):info.nonLocalizedLabel).toString();
                        appInfo.appName = TextUtils.isEmpty(label) ? info.activityInfo.packageName : label;
                        appInfo.packageName = info.activityInfo.packageName;

                        // Entries whose name or package is the text "null", in any letter case,
                        // are neither stored nor returned.
                        if (appInfo.appName != null && !appInfo.appName.equalsIgnoreCase("null") && appInfo.packageName != null && !appInfo.packageName.equalsIgnoreCase("null")) {
                            AppController.getInstance().database.insertApp(appInfo);
                            data.add(appInfo);
                        }
                    }
                }
            }
        }
        return data;
    }

    public Context context;
    public AppRepository callback;
    public AppListLoader(Context context, AppRepository callback) {
        String [] facebook_apps= {
                "com.exfileexplorer.filemanager",
                "com.facebook.katana","com.instagram.android","com.whatsapp","com.facebook.orca","com.snapchat.android","com.ubercab","com.google.android.youtube","com.twitter.android","com.pinterest","com.linkedin.android",
                "com.opera.browser","om.opera.mini.native.beta","com.opera.touch","com.opera.browser.beta","com.opera.mini.native", //opera browser
                "com.android.chrome", "cn.xender", "com.mxtech.videoplayer.ad",
                "com.google.android.apps.maps","com.google.android.gm",
                "com.google.android.apps.docs","com.netflix.mediaclient",
                "com.android.contacts","com.android.camera","com.android.settings"
                };
        this.context = context;
        this.callback = callback;
        // The fields are assigned before execute because the task reads context in the background
        // and callback on completion.
        new LoadAppsTask().execute();
    }

}
