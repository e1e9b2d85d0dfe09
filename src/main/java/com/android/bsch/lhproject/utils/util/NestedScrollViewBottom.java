/*
 * Extends NestedScrollView so that each scroll change checks whether a downward move has brought
 * the first child's bottom edge into view. The atBottom flag remembers that the last change ended
 * at the bottom, so the listener is called once per arrival instead of on every change there.
 */
package com.android.bsch.lhproject.utils.util;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/** NestedScrollView that reports each time its content is scrolled down to the bottom. */
public class NestedScrollViewBottom extends NestedScrollView {
    private ScrollBottomListener listener;
    private boolean atBottom;

    public interface ScrollBottomListener {
        void scrollBottom();
    }

    public NestedScrollViewBottom(Context context) {
        super(context);
    }

    public NestedScrollViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollBottomListener(ScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // Bottom means the offset grew, so the scroll was downward, and the viewport's lower edge
        // t + getHeight() reached the child's measured height. For example, with height 800 and
        // child 2000, t 1200 counts; an upward scroll or a missing child never counts.
        boolean bottom = child != null && t > oldt && t + getHeight() >= child.getMeasuredHeight();
        // once per arrival: leaving the bottom re-arms it
        if (bottom && !atBottom && listener != null) {
            listener.scrollBottom();
        }
        // The flag stays set while t is unchanged, so a repeated change with an equal offset does
        // not fire again. Any upward move clears it, which re-arms the listener.
        atBottom = bottom || (atBottom && t == oldt);
    }
}
