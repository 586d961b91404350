package c.d.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the banner ad view (minified as c.d.b.a.a.f): no ad service here, so it shows
 * nothing and takes no room.
 */
public class f extends View {
    public e adSize;
    public String adUnitId;

    public f(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d request) {
    }
}
