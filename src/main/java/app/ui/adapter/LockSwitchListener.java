/*
 * Toggles an app's restriction from its lock icon. A selected icon deletes the package's
 * restriction and week-day records. An unselected icon sends the same Callback event as a row
 * click.
 */
package app.ui.adapter;

import android.view.View;

import com.app.usage.tracker.AppController;

public class LockSwitchListener implements View.OnClickListener {

    public final AppListAdapter.AppViewHolder holder;
    public final int position;
    public final AppListAdapter adapter;

    public LockSwitchListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (holder.lockSwitch.isSelected()) {

            AppController.getInstance().database.deleteRestriction(adapter.items.get(position).packageName);
            AppController.getInstance().database.deleteWeekDays(adapter.items.get(position).packageName);
            // Rebinds every row so this row's day and time labels reflect the deletion. The icon
            // is also deselected directly on this holder.
            adapter.notifyDataSetChanged();
            holder.lockSwitch.setSelected(false);

        } else {
            adapter.listener.onEvent(adapter.items.get(position).packageName, adapter.items.get(position).appName);
        }
    }
}
