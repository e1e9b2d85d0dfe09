/*
 * Lays out every adapter item in a single row and scrolls by shifting children left by offset,
 * rather than by View scrolling. rebuild creates all child views whenever the adapter is set or
 * reports a change. onMeasure sums their widths into contentWidth, and onLayout clamps offset
 * against that sum before placing the children. Touch handling separates a drag, a horizontal move
 * past the touch slop that changes offset and requests layout, from a tap, which on release finds
 * the child under the finger and calls performItemClick.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * One row of adapter items side by side, dragged sideways; a tap on an item reaches the
 * OnItemClickListener. All items are built at once (the lists here are short).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels the row is shifted left; onLayout keeps it between 0 and contentWidth minus the
     * view's width.
     */
    private int offset;
    /**
     * Total measured width of all children from the last onMeasure; onLayout uses it as the scroll
     * limit.
     */
    private int contentWidth;
    /**
     * downX is where the gesture began and serves the slop test; lastX is the previous event's x
     * and gives the step of each move.
     */
    private float downX, lastX;
    private boolean dragging;
    private final int touchSlop;
    /**
     * Any adapter change rebuilds all children but keeps offset; the next onLayout clamps it to
     * the new content width.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter so its changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts scrolled back to its first item.
        offset = 0;
        rebuild();
    }

    private void rebuild() {
        // The in-layout add and remove calls skip a layout request per child; the single
        // requestLayout at the end lays them all out at once.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is null, so every rebuild creates a new view for each item with no
                // reuse.
                View v = adapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                if (lp == null) {
                    // Items without layout params get wrap_content in both directions.
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(v, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // No selection support: there is never a selected view, and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children may be as tall as this view but are not forced to its height; an unspecified
        // height spec is passed through as is.
        int childH = hMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            // Positive fixed widths are exact. wrap_content, match_parent and 0 are measured
            // unbounded, so each item takes its natural width.
            int cw = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int ch = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childH;
            c.measure(cw, ch);
            w += c.getMeasuredWidth();
            h = Math.max(h, c.getMeasuredHeight());
        }
        contentWidth = w;
        // resolveSize limits the view to the space it is given; three 120 px items in an exact 300
        // px spec give a 300 px view with contentWidth 360.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With contentWidth 360 and width 300, offset is kept within 0 to 60. Content narrower
        // than the view gives a negative upper bound, and max turns it into 0.
        offset = Math.max(0, Math.min(offset, contentWidth - (r - l)));
        int x = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Each child sits at the top edge, shifted left by offset in this view's coordinates.
            c.layout(x, 0, x + c.getMeasuredWidth(), c.getMeasuredHeight());
            x += c.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only once the horizontal move passes the slop, so taps and small moves still
        // reach the item views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            // Keeps a scrolling parent from taking over once a sideways drag has started.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left raises offset and moves the content left; lastX 200
                    // and x 180 add 20.
                    offset += (int) (lastX - ev.getX());
                    requestLayout();
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // A release without a drag counts as a tap. Hit rects are in this view's
                // coordinates, the same as the event's x and y.
                if (!dragging) {
                    Rect rect = new Rect();
                    for (int i = 0; i < getChildCount(); i++) {
                        View c = getChildAt(i);
                        c.getHitRect(rect);
                        if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                            // Child index equals adapter position because rebuild adds the items
                            // in adapter order.
                            performItemClick(c, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                dragging = false;
                return true;
            default:
                // Cancel and any other action end the drag without a click.
                dragging = false;
                return true;
        }
    }
}
