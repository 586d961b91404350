/*
 * Binds each AppInfo in a list to a row showing the app name, icon, lock state, restricted week
 * days and today's usage against its allowed time. Every bind queries the RestrictionDao held by
 * AppController directly, including two raw SQL lookups per row. Row clicks reach the Callback
 * through ItemClickListener. Lock-icon clicks go through LockSwitchListener. Both are created with
 * the position being bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.model.ApplicationIconLoader;
import app.model.PassThroughModelLoader;
import app.usage.restriction.AppInfo;
import app.usage.restriction.DayOfWeek;
import app.usage.restriction.db.RestrictionDao;
import app.util.DateUtils;

import c.c.a.d;
import c.c.a.h;

import com.app.usage.tracker.AppController;
import com.app.usage.tracker.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Receives (packageName, appName) from both row clicks and lock-icon clicks on unlocked apps.
     */
    public Callback listener;
    /**
     * Stored as given and read by position on every bind and click, so changing it requires a
     * notify call on the adapter.
     */
    public List<AppInfo> items;
    public Context context;

    public AppListAdapter(Context context, List<AppInfo> appInfoList, Callback listener) {
        this.context = context;
        this.items = appInfoList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_items, viewGroup, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;

        // A fresh listener is made on each bind because holders are recycled across positions.
        // Capturing the position here ties the click to the row as currently bound.
        holder.row.setOnClickListener(new ItemClickListener(this, position));
        holder.appName.setText(items.get(position).appName);

        // Both branches set the state because a recycled holder still carries the previous row's
        // selection.
        if (AppController.getInstance().database.hasRestriction(items.get(position).packageName)) {
            holder.lockSwitch.setSelected(true);
        } else {
            holder.lockSwitch.setSelected(false);
        }

        // Restricted week days, each shown by the first three letters of its name
        TextView lockDaysView = holder.lockDays;
        RestrictionDao daysDao = AppController.getInstance().database;
        String daysPackageName = items.get(position).packageName;
        // The package name is passed as a bound argument rather than spliced into the SQL.
        Cursor daysCursor = daysDao.database.rawQuery("select week_day from apps_restriction_week_days where pname = ?",
                new String[]{daysPackageName});
        String emptyText;
        String days;
        try {
            int count = daysCursor.getCount();
            emptyText = "";
            // No rows gives an empty label. Otherwise each week_day value is mapped through
            // DayOfWeek.fromValue and cut to the first three characters of its constant name plus
            // a space, so two days give text like "XXX YYY " with a trailing space.
            if (count == 0) {
                days = "";
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < daysCursor.getCount(); i++) {
                    daysCursor.moveToPosition(i);
                    builder.append(DayOfWeek.fromValue(daysCursor.getInt(daysCursor.getColumnIndex("week_day"))).name().substring(0, 3)
                            + " ");
                }
                days = builder.toString();
            }
        } finally {
            // Closed in finally so the cursor is released even if mapping a day value throws.
            daysCursor.close();
        }
        lockDaysView.setText(days);

        // Today's used time and total allowed time, as "hh:mm / hh:mm"
        TextView timeUsedView = holder.timeUsed;
        RestrictionDao timeDao = AppController.getInstance().database;
        String timePackageName = items.get(position).packageName;
        // The row is matched on both today's date value and week day from DateUtils, so only a
        // record for the current day is shown.
        long currentDateMillis = DateUtils.currentDateMillis();
        int weekDay = DateUtils.currentWeekDay();
        long[] times = new long[2];
        // The date and week day are concatenated into the SQL as numbers, while only the package
        // name is bound.
        Cursor timeCursor = timeDao.database.rawQuery("select time_used,total_restriction_time from apps_restriction_time where pname = ?"
                + " and current_date_in_mills = " + currentDateMillis + " and week_day = " + weekDay,
                new String[]{timePackageName});
        try {
            if (timeCursor.getCount() == 0) {
                // With no record for today, times becomes null, which selects emptyText below and
                // leaves the label blank.
                times = null;
            } else {
                timeCursor.moveToPosition(0);
                times[0] = timeCursor.getLong(timeCursor.getColumnIndex("time_used"));
                times[1] = timeCursor.getLong(timeCursor.getColumnIndex("total_restriction_time"));
            }
        } finally {
            timeCursor.close();
        }
        // Each millisecond value is split into whole hours and the remaining minutes. For example,
        // 5,400,000 ms is 1 hour and 90 − 60 = 30 minutes, "01:30", so a 2-hour limit shows "01:30
        // / 02:00". Hours above 99 simply widen the field.
        timeUsedView.setText(times != null
                ? String.format("%02d:%02d", TimeUnit.MILLISECONDS.toHours(times[0]),
                TimeUnit.MILLISECONDS.toMinutes(times[0])
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(times[0]))) + " / " + String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(times[1]),
                TimeUnit.MILLISECONDS.toMinutes(times[1])
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(times[1]))) : emptyText);

        // Rebuilt per bind for the same recycling reason as the row listener. It also receives the
        // holder so it can read and clear the icon's selected state.
        holder.lockSwitch.setOnClickListener(new LockSwitchListener(this, holder, position));

        // Builds an icon request for the package's ApplicationInfo with a drawable result, sets
        // ApplicationIconLoader as the loader when the request has a slot for one, and targets
        // appIcon.
        try {
            h.b_2 modelRequest = d.b(context).a(new PassThroughModelLoader(), ApplicationInfo.class);
            h.c_2 optionsApplier = h.a(modelRequest.this$0);
            h manager = modelRequest.this$0;
            c.c.a.b_2 request = new c.c.a.c_2<>(manager.a, manager.d_3, ApplicationInfo.class, modelRequest.a,
                    modelRequest.b, Drawable.class, manager.c_4, manager.b, h.a(manager));
            h.b(optionsApplier.this$0);
            ApplicationIconLoader iconLoader = new ApplicationIconLoader(context);
            c.c.a.o.a_2 loadProvider = request.g_3;
            if (loadProvider != null) {
                loadProvider.d = iconLoader;
            }
            request.w = c.c.a.l.i.b_2.NONE;
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which lands in the catch below.
            request.a(context.getPackageManager().getApplicationInfo(items.get(position).packageName, 0));
            request.a(holder.appIcon);
        } catch (Exception e) {
            e.printStackTrace();
            holder.appIcon.setImageResource(R.mipmap.ic_launcher);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each row's views once when the row is inflated so later binds reuse them.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout row;
        public TextView lockDays;
        public ImageView appIcon;
        public ImageView lockSwitch;
        public TextView timeUsed;
        public TextView appName;

        public AppViewHolder(View itemView) {
            super(itemView);

            row = itemView.findViewById(R.id.app_row);
            lockDays = itemView.findViewById(R.id.lock_days);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
            timeUsed = itemView.findViewById(R.id.time_used);
            lockSwitch = itemView.findViewById(R.id.lock_switch);
        }
    }
}
