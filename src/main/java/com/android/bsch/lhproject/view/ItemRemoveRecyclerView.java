/*
 * Tracks one touched row per gesture across onInterceptTouchEvent and onTouchEvent. DOWN records
 * the row, its adapter position and its starting scroll. A mostly horizontal move past the touch
 * slop becomes a drag, which scrolls the row's content left by up to the delete button's width,
 * and UP snaps the row fully open or closed at half that width. One row at a time is kept open in
 * openRow; while it is open every DOWN is intercepted, so the next tap either hits its delete
 * button or just closes it.
 */
package com.android.bsch.lhproject.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * RecyclerView whose rows slide left to reveal a delete button. A row's delete button is the last
 * child of the row's root ViewGroup, laid out to the right of the visible width. A tap on a row
 * reports onItemClick; a tap on the revealed button reports onDeleteClick (the button itself is
 * best left not clickable, so the tap reaches this list).
 */
public class ItemRemoveRecyclerView extends RecyclerView {
    private final int touchSlop;
    private boolean lrMove = true;
    private OnItemClickListener listener;
    private View touchRow;
    private View openRow;
    /**
     * NO_POSITION also marks a tap that must report nothing.
     */
    private int touchPos = NO_POSITION;
    private float downX, downY;
    /**
     * This is the row's scroll at DOWN; a drag adds the finger's leftward distance to it, so an
     * open row can be dragged back shut.
     */
    private int startScroll;
    private boolean dragging;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** false turns the swipe off; taps still report onItemClick. */
    public void setIsLRMove(boolean move) {
        lrMove = move;
        if (!move) {
            close();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the width of the last child when the row has at least two children. Otherwise it
     * returns 0, which keeps such a row from sliding at all.
     */
    private static int deleteWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup g = (ViewGroup) row;
            return g.getChildAt(g.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    private void close() {
        if (openRow != null) {
            // Scrolling back to 0 hides the button, and clearing openRow stops later DOWNs from
            // being intercepted.
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        if (child == openRow) {
            close(); // a recycled row must not come back open
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                touchRow = findChildViewUnder(e.getX(), e.getY());
                touchPos = touchRow != null ? getChildAdapterPosition(touchRow) : NO_POSITION;
                startScroll = touchRow != null ? touchRow.getScrollX() : 0;
                if (openRow != null) {
                    // While a row is open this list takes the tap: the delete button, or closing.
                    if (openRow != touchRow) {
                        close();
                        touchPos = NO_POSITION; // this tap only closes the open row
                    }
                    // The super call still lets RecyclerView record the DOWN; returning true
                    // routes the rest of the gesture to onTouchEvent.
                    super.onInterceptTouchEvent(e);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - e.getX();
                // Only a move wider than the slop and wider than the vertical distance is taken,
                // so vertical list scrolls pass through. For example, dx 20 and dy 5 with slop 8
                // start a drag.
                if (lrMove && touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float dx = downX - e.getX();
                float dy = e.getY() - downY;
                // The check is repeated here because gestures taken on DOWN, while a row is open,
                // never reach the intercept MOVE case.
                if (!dragging && lrMove && touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    int max = deleteWidth(touchRow);
                    // The sum startScroll + dx is clamped to 0..max, and a leftward finger gives a
                    // positive dx. For example, start 0, dx 60 and max 150 scroll the row by 60.
                    touchRow.scrollTo((int) Math.max(0, Math.min(max, startScroll + dx)), 0);
                    return true;
                }
                // A vertical move past the slop drops the row. The UP then counts as no tap, no
                // drag can start later in this gesture, and the list scrolls instead.
                if (Math.abs(dy) > touchSlop) {
                    touchRow = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    int max = deleteWidth(touchRow);
                    // The row snaps at half the button width: with max 150, a scroll of 76 opens
                    // it fully and 75 closes it.
                    if (touchRow.getScrollX() > max / 2) {
                        touchRow.scrollTo(max, 0);
                        openRow = touchRow;
                    } else {
                        touchRow.scrollTo(0, 0);
                        openRow = null;
                    }
                    dragging = false;
                    return true;
                }
                // A tap is an UP within the slop of the DOWN on both axes, on a row with a known
                // position.
                if (touchRow != null && touchPos != NO_POSITION && listener != null
                        && Math.abs(e.getX() - downX) <= touchSlop && Math.abs(e.getY() - downY) <= touchSlop) {
                    // RecyclerView still receives the UP so that its own touch state ends.
                    super.onTouchEvent(e);
                    int width = touchRow.getScrollX();
                    // The revealed button covers the rightmost width pixels of the row, and both X
                    // and getRight() are in list coordinates. For example, with right 1080 and
                    // scroll 150, X of 930 or more deletes.
                    if (width > 0 && e.getX() >= touchRow.getRight() - width) {
                        touchRow.scrollTo(0, 0);
                        openRow = null;
                        listener.onDeleteClick(touchPos);
                    } else if (width > 0) {
                        // A tap elsewhere on an open row only closes it and reports nothing.
                        close();
                    } else {
                        listener.onItemClick(touchRow, touchPos);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag returns the row to closed rather than leaving it half open.
                if (dragging && touchRow != null) {
                    touchRow.scrollTo(0, 0);
                }
                dragging = false;
                break;
        }
        return super.onTouchEvent(e);
    }
}
