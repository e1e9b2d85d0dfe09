// Stand-in for the leochuan layout managers' CarouselLayoutManager (com.leochuan), which no registry
// serves: a horizontal row of equal items around the centre, the side ones drawn smaller and behind,
// optionally endless in both directions.
package com.leochuan;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private static final float SIDE_SCALE = 0.8f;

    private final int itemSpace;
    private boolean infinite;
    private int itemWidth;
    private int itemHeight;
    /** Scrolled distance in pixels; item i sits in the centre when offset == i * interval(). */
    int offset;

    public CarouselLayoutManager(Context context, int itemSpace) {
        this.itemSpace = itemSpace;
    }

    public void setInfinite(boolean enable) {
        infinite = enable;
        requestLayout();
    }

    /** Centre-to-centre distance: a side item (drawn smaller) keeps itemSpace pixels of gap. */
    int interval() {
        return Math.max(1, (int) (itemWidth * (1 + SIDE_SCALE) / 2) + itemSpace);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        offset = clamp(offset);
        fill(recycler);
    }

    private int clamp(int value) {
        return infinite ? value : Math.max(0, Math.min(value, (getItemCount() - 1) * interval()));
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int interval = interval();
        int centre = offset / interval;
        int reach = getWidth() / 2 / interval + 2;
        // Farthest first, so nearer items are drawn over them and the centre one last.
        for (int d = reach; d >= 0; d--) {
            for (int i : d == 0 ? new int[]{centre} : new int[]{centre - d, centre + d}) {
                if (!infinite && (i < 0 || i >= count)) {
                    continue;
                }
                View view = recycler.getViewForPosition(((i % count) + count) % count);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int left = getWidth() / 2 + i * interval - offset - itemWidth / 2;
                int top = (getHeight() - itemHeight) / 2;
                layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
                float away = Math.min(1f, Math.abs(i * interval - offset) / (float) interval);
                float scale = 1 - (1 - SIDE_SCALE) * away;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        int target = clamp(offset + dx);
        int used = target - offset;
        offset = target;
        fill(recycler);
        return used;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position * interval();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(position * interval() - offset, 0);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Math.signum(targetPosition * interval() - offset), 0);
    }
}
