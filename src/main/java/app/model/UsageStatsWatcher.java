/*
 * Watches whether this app holds the usage-stats app-op and opens MainActivity once it is granted.
 * getInstance builds one shared watcher for OPSTR_GET_USAGE_STATS, and startWatching registers it
 * for mode changes on this package. When onOpChanged sees MODE_ALLOWED, it unregisters the
 * watcher, stores "active" as true in Settings and starts MainActivity in a fresh task.
 */
package app.model;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.usage.restriction.Settings;

import com.app.usage.tracker.MainActivity;

public class UsageStatsWatcher implements AppOpsManager.OnOpChangedListener {

        public final String opName;

        public final AppOpsManager appOps;

        public final Context context;

        public static UsageStatsWatcher instance;

        public UsageStatsWatcher(Context context, String operation) {
            opName = operation;
            // The application context is kept because the static instance outlives any one
            // activity; startActivity from such a non-activity context needs
            // FLAG_ACTIVITY_NEW_TASK.
            this.context = context.getApplicationContext();
            appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }

        public static synchronized UsageStatsWatcher getInstance(Context context) {
            // The context is used only on the first call; later calls return the existing watcher,
            // whatever context they pass.
            if (instance == null) {
                instance = new UsageStatsWatcher(context, AppOpsManager.OPSTR_GET_USAGE_STATS);
            }
            return instance;
        }

        /**
         * Start listening for changes to permission state.
         */
        public void startWatching() {
            try {
                // Any exception from registration is swallowed, which leaves the watcher
                // unregistered without notice.
                appOps.startWatchingMode(opName, context.getPackageName(), this);
            } catch (Exception e) {
                // ignored
            }
        }

        /**
         * Stop listening for permission state.
         * Should be called as soon as the listener is notified of switching to enabled state.
         */
        private void stopWatching() {
            appOps.stopWatchingMode(this);
        }

        /**
         * Return true if platform-level permissions allow this app to fetch usage stats.
         */
        public boolean isPermissionEnabled() {
            int mode = appOps.checkOpNoThrow(opName, Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; the default, ignored and errored modes all read as
            // disabled.
            return mode == AppOpsManager.MODE_ALLOWED;
        }

        @Override
        public void onOpChanged(String op, String packageName) {
            if (! isPermissionEnabled()) {
                return; // Not enabled? Nothing to do.
            }
            // Unregistering first keeps later mode changes from launching MainActivity again.
            stopWatching();
            try {
                Settings.getInstance(context).putBoolean("active", true);

                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);

            } catch (Exception e) {
                // If storing the flag or launching the activity throws, the launch is tried once
                // more, without storing the flag.
                e.printStackTrace();
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }

}
