/*
 * Draws the shadow drawable as a horizontal strip under each visible child of the RecyclerView,
 * spanning the list's width inside its left and right padding.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.usage.tracker.R;

public class ShadowDecoration extends RecyclerView.ItemDecoration {

    public Drawable shadow;

    public ShadowDecoration(Context context) {
        shadow = context.getResources().getDrawable(R.drawable.shadow);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        // Only currently attached children are visited, so rows scrolled off screen get their
        // strip once they are laid out again.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip begins below the child's bottom margin and is as tall as the drawable's
            // intrinsic height. For example, a child ending at 200 with margin 8 and a 6-pixel
            // drawable gets 208 to 214.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + shadow.getIntrinsicHeight();

            shadow.setBounds(left, top, right, bottom);
            shadow.draw(c);
        }
    }
}
