/*
 * Holds an ActivityRestriction and, when a() is invoked, hands that instance to the static
 * ActivityRestriction.handleAdEvent.
 */
package app.ui.activity;

import com.app.usage.tracker.ActivityRestriction;

public class RestrictionAction extends c.d.b.a.a.b_2 {

    public final ActivityRestriction restriction;

    public RestrictionAction(ActivityRestriction mainActivity) {
        this.restriction = mainActivity;
    }

    @Override
    public void a() {
        ActivityRestriction.handleAdEvent(restriction);
    }
}
