// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: a
// RecyclerView with a pull-down refresh row, added header views and a load-more row, written from
// this app's callers.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row 0 is a refresh row: dragging down opens it, and letting go past its full height starts a
 * refresh. Header views follow, then the given adapter's rows, then a load-more row that opens
 * when scrolling stops at the end. Unlike the library, the refresh row shows no last-update time,
 * and there is no setNoMore or setEmptyView.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER = -30000;

    private final List<View> headers = new ArrayList<>();
    private final FrameLayout refreshRow;
    private final ImageView arrow;
    private final ProgressBar refreshBar;
    private final TextView refreshText;
    private final LinearLayout footer;
    private final int refreshHeight;
    private final int footerHeight;
    private ValueAnimator rowAnimator;
    private WrapAdapter wrap;
    private LoadingListener listener;
    private GridLayoutManager spannedGrid;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean movedUp;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float dp = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * dp);
        footerHeight = (int) (50 * dp);
        LinearLayout content = row(context);
        arrow = new ImageView(context);
        refreshBar = new ProgressBar(context);
        refreshBar.setVisibility(GONE);
        refreshText = new TextView(context);
        content.addView(arrow, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        content.addView(refreshBar, new LinearLayout.LayoutParams((int) (28 * dp), (int) (28 * dp)));
        content.addView(refreshText);
        refreshRow = new FrameLayout(context);
        refreshRow.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, refreshHeight, Gravity.BOTTOM));
        refreshRow.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
        setHint();
        footer = row(context);
        footer.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (28 * dp), (int) (28 * dp)));
        TextView loading = new TextView(context);
        loading.setText("正在加载...");
        footer.addView(loading);
        footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
        footer.setVisibility(GONE);
    }

    private static LinearLayout row(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setGravity(Gravity.CENTER);
        return l;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    /** The library offers several spinner looks; this stand-in has one, so the code is not used. */
    public void setRefreshProgressStyle(int style) {
    }

    /** One spinner look here as well (see setRefreshProgressStyle). */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        headers.add(view);
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    /** true shows the refresh row and asks the listener for fresh data; false ends a refresh. */
    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            refreshComplete();
        } else if (pullRefreshEnabled && listener != null && !refreshing) {
            startRefresh();
        }
    }

    /**
     * Collapses the row at once, whereas the library's header first shows a done text for a moment
     * before it hides.
     */
    public void refreshComplete() {
        refreshing = false;
        setHint();
        animateRefreshRow(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        showFooter(false);
    }

    /** A hidden row gets no height as well, since the list lays out hidden rows too. */
    private void showFooter(boolean show) {
        footer.setVisibility(show ? VISIBLE : GONE);
        footer.getLayoutParams().height = show ? footerHeight : 0;
        footer.requestLayout();
    }

    private void startRefresh() {
        refreshing = true;
        setHint();
        animateRefreshRow(refreshHeight);
        listener.onRefresh();
    }

    private void setHint() {
        boolean pulledFar = rowHeight() >= refreshHeight;
        arrow.setVisibility(refreshing ? GONE : VISIBLE);
        arrow.setRotation(pulledFar ? 180 : 0);
        refreshBar.setVisibility(refreshing ? VISIBLE : GONE);
        refreshText.setText(refreshing ? "正在刷新..." : pulledFar ? "释放立即刷新" : "下拉刷新");
    }

    private int rowHeight() {
        return refreshRow.getLayoutParams().height;
    }

    private void setRowHeight(int height) {
        refreshRow.getLayoutParams().height = Math.max(0, height);
        refreshRow.requestLayout();
    }

    private void animateRefreshRow(int to) {
        if (rowAnimator != null) {
            rowAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(rowHeight(), to).setDuration(250);
        rowAnimator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setRowHeight((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getRawY();
            movedUp = false;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            float dy = e.getRawY() - lastY;
            lastY = e.getRawY();
            if (dy < 0) {
                movedUp = true;
            }
            if (pullRefreshEnabled && !refreshing && wrap != null && !canScrollVertically(-1)
                    && (dy > 0 || rowHeight() > 0)) {
                // Half of the finger's travel opens the refresh row; the list itself stays put.
                setRowHeight(rowHeight() + (int) (dy / 2));
                setHint();
                if (rowHeight() > 0) {
                    return false;
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (pullRefreshEnabled && !refreshing && rowHeight() > 0) {
                if (rowHeight() >= refreshHeight && listener != null) {
                    startRefresh();
                } else {
                    animateRefreshRow(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        // Only a LinearLayoutManager, or a GridLayoutManager since it extends one, can start
        // load-more here. The library also finds the last rows of a StaggeredGridLayoutManager,
        // but in this stub such a list never loads more.
        if (state != SCROLL_STATE_IDLE || listener == null || !loadingMoreEnabled || loadingMore || refreshing
                || wrap == null || wrap.inner.getItemCount() == 0 || !(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // The last row (or the load-more row after it) is in view, and the list is longer than the
        // screen or was pushed up.
        if (last >= lm.getItemCount() - 2 && (lm.getItemCount() > lm.getChildCount() || movedUp)) {
            loadingMore = true;
            showFooter(true);
            // The row has only now got its height: bring it into view.
            scrollToPosition(lm.getItemCount() - 1);
            listener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrap = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrap);
        spanFixedRows();
    }

    /** The wrapper around the adapter given to setAdapter; getInnerAdapter returns that adapter. */
    @Override
    public WrapAdapter getAdapter() {
        return wrap;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFixedRows();
    }

    /** In a grid, the refresh row, header views and load-more row each take a whole line. */
    private void spanFixedRows() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || getLayoutManager() == spannedGrid) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        spannedGrid = grid;
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (wrap == null || wrap.isFixed(position)) {
                    return grid.getSpanCount();
                }
                return old.getSpanSize(position - wrap.offset());
            }
        });
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** Rows: the refresh row, the header views, the inner adapter's rows, the load-more row. */
    public class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + offset(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + offset(), to + offset());
                }
            });
        }

        public Adapter getInnerAdapter() {
            return inner;
        }

        int offset() {
            return 1 + headers.size();
        }

        boolean isFixed(int position) {
            return position < offset() || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < offset()) {
                return TYPE_HEADER + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == TYPE_REFRESH) {
                return new FixedHolder(refreshRow);
            }
            if (type == TYPE_FOOTER) {
                return new FixedHolder(footer);
            }
            if (type >= TYPE_HEADER && type < TYPE_HEADER + headers.size()) {
                return new FixedHolder(headers.get(type - TYPE_HEADER));
            }
            return inner.onCreateViewHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isFixed(position)) {
                inner.onBindViewHolder(holder, position - offset());
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isFixed(position)) {
                inner.onBindViewHolder(holder, position - offset(), payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }
    }
}
