/*
 * Forwards a click on whatever view it is attached to into DetailActivity.handleClick, passing the
 * activity it was constructed with.
 */
package app.ui.activity;

import android.view.View;

import com.app.usage.tracker.DetailActivity;

public class DetailClickListener implements View.OnClickListener {

    public final DetailActivity activity;

    public DetailClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        DetailActivity.handleClick(activity);
    }
}
