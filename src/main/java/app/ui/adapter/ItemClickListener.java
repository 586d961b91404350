/*
 * Reports a row click to the adapter's Callback with the package and app name at the captured
 * position. The list is read at click time, so that position must still exist in adapter.items.
 */
package app.ui.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final int position;

    public ItemClickListener(AppListAdapter appListAdapter, int position) {
        this.adapter = appListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onEvent(adapter.items.get(position).packageName, adapter.items.get(position).appName);
    }
}
