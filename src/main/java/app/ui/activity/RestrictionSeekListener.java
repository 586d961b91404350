/*
 * Turns the final position of a BubbleSeekBar into the limitMinutes of the ActivityRestriction it
 * was built with, then refreshes that screen's limit label.
 */
package app.ui.activity;

import com.app.usage.tracker.ActivityRestriction;
import com.app.usage.tracker.R;
import com.xw.repo.BubbleSeekBar;

public class RestrictionSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final ActivityRestriction restriction;

    public RestrictionSeekListener(ActivityRestriction restriction) {
        this.restriction = restriction;
    }

    /**
     * Only the final callback getProgressOnFinally updates the limit; these two ignore
     * intermediate progress.
     */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // Position 0 gives 5, while any other position is scaled linearly with integer division
        // into 0..300. For example, 50 gives 300 × 50 / 100 = 150, and 1 gives 3, so the lowest
        // position yields 5 and not 0.
        restriction.limitMinutes = progress == 0 ? 5 : 300 * progress / 100;
        // The label is rebuilt from formatLimit() through the hrs_limit format string, so it shows
        // the value just assigned.
        restriction.limitText.setText(String.format(restriction.getString(R.string.hrs_limit), restriction.formatLimit()));
    }
}
