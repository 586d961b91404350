package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for RecyclerView (with its minified members): a plain vertical list that binds every
 * row of its adapter and draws its decorations.
 */
public class RecyclerView extends LinearLayout {

    public f adapter;
    public final ArrayList<m> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setAdapter(f adapter) {
        this.adapter = adapter;
        adapter.a.list = this;
        bindRows();
    }

    public void addItemDecoration(m decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void bindRows() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            c0 holder = adapter.b(this, 0);
            adapter.b(holder, position);
            addView(holder.a);
        }
    }

    public String l() {
        return " " + super.toString() + ", adapter:" + adapter;
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new o(getContext(), attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (m decoration : decorations) {
            decoration.a(canvas, this, new z());
        }
    }

    public abstract static class f {
        public final g a = new g();

        public abstract c0 b(ViewGroup parent, int viewType);

        public abstract void b(c0 holder, int position);

        public abstract int a();
    }

    /**
     * The adapter's observers: a() tells the list that the data changed.
     */
    public static class g {
        public RecyclerView list;

        public void a() {
            if (list != null) {
                list.bindRows();
            }
        }
    }

    public abstract static class c0 {
        public final View a;

        public c0(View itemView) {
            a = itemView;
        }
    }

    public abstract static class m {
        public void a(Canvas canvas, RecyclerView parent, z state) {
        }
    }

    public static class z {
    }

    public static class o extends LinearLayout.LayoutParams {
        public o(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
