/*
 * Holds a MainActivity and, when a() is invoked, calls MainActivity.promptExit with that activity.
 */
package app.ui.activity;

import com.app.usage.tracker.MainActivity;

public class MainAction extends c.d.b.a.a.b_2 {

    public final MainActivity activity;

    public MainAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        MainActivity.promptExit(activity);
    }
}
