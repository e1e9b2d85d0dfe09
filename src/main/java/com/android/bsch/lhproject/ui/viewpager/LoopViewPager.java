/*
 * Advances a picture pager on a timer made of one self-reposting Runnable. schedule is the only
 * place that posts it, and it clears any pending post first, so at most one is ever queued.
 */
package com.android.bsch.lhproject.ui.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for picture banners. With setLooperPic(true) it moves to the next page every three
 * seconds and back to the first after the last; a finger on the pager holds it still.
 */
public class LoopViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    private boolean looper;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int n = (getCurrentItem() + 1) % getAdapter().getCount();
                // Wrapping to page 0 jumps without a smooth scroll. With one page or none nothing
                // moves, but the timer keeps running while looper is on.
                setCurrentItem(n, n != 0);
            }
            schedule();
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooperPic(boolean looper) {
        this.looper = looper;
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (looper) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN) {
            // A touch cancels the pending move, and lifting or cancelling the touch restarts a
            // full three-second wait.
            removeCallbacks(next);
        } else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach so the Runnable does not keep reposting for a view that is off screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
