package app.usage.restriction.db;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.usage.tracker.data.database.AndroidDatabaseManager;

import java.util.List;

/**
 * Custom ArrayAdapter for displaying a list of strings with a customized layout.
 * This adapter sets a white background for both the dropdown and individual list items,
 * and increases the text size of the list items.
 */
public class StringListAdapter extends ArrayAdapter<String> {

    /**
     * Constructor for the custom ArrayAdapter.
     *
     * @param manager   The owning AndroidDatabaseManager (not used by the adapter).
     * @param context   The context from which the adapter is used.
     * @param resId     The layout resource ID for the items.
     * @param items     The list of strings to display in the adapter.
     */
    public StringListAdapter(AndroidDatabaseManager manager, Context context, int resId, List<String> items) {
        // The manager argument is not stored; only the context, layout and list reach the base
        // adapter.
        super(context, resId, items);
    }

    /**
     * Customizes the view of the dropdown item by setting a white background.
     *
     * @param position    The position of the item in the dropdown.
     * @param recycled    The recycled view for the item.
     * @param parent      The parent view group for the dropdown view.
     * @return The customized dropdown item view.
     */
    @Override
    public View getDropDownView(int position, View recycled, ViewGroup parent) {
        View view = super.getDropDownView(position, recycled, parent);
        // Set on every call because recycled views may come back with another background.
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * Customizes the appearance of individual list items.
     * Sets a white background and increases the text size.
     *
     * @param position  The position of the item in the list.
     * @param convert   The recycled view for the item.
     * @param parent    The parent view group for the list item.
     * @return The customized list item view.
     */
    @Override
    public View getView(int position, View convert, ViewGroup parent) {
        View view = super.getView(position, convert, parent);
        view.setBackgroundColor(Color.WHITE);

        // The cast assumes the layout resource's root view is a TextView; any other root throws
        // ClassCastException here.
        TextView textView = (TextView) view;
        // The size is in scaled pixels, the default unit for setTextSize(float), so it follows the
        // user's font scale.
        textView.setTextSize(20);

        return textView;
    }
}
