/*
 * onMeasure and onLayout run the same wrapping walk over the visible children. onMeasure uses it
 * to find the widest line and the total height; onLayout uses it to place each child. A change to
 * the wrapping rule must therefore be made in both, or the children will fall outside the measured
 * size.
 */
package com.android.bsch.lhproject.ui.optionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when one does not fit, with an 8dp
 * gap between children and between lines.
 */
public class FlowLayout extends ViewGroup {
    private final int gap;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width nothing wraps, and every child sits on one line.
        int maxW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineH = 0, usedW = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts only this view's padding; the gap is not taken off the width
            // the child may use.
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            // The x > 0 test keeps a child wider than the line alone on its own line, instead of
            // leaving an empty line first.
            if (x > 0 && x + w > maxW) {
                x = 0;
                y += lineH + gap;
                lineH = 0;
            }
            x += w + gap;
            // Subtracting the trailing gap gives the real line width. Children of 50 and 60 with
            // gap 8 leave x at 126, so the line is 118 wide.
            usedW = Math.max(usedW, x - gap);
            lineH = Math.max(lineH, h);
        }
        // The height is the top of the last line plus that line's tallest child.
        setMeasuredDimension(resolveSize(usedW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge of the content area in local coordinates, equal to onMeasure's maxW plus
        // the left padding.
        int maxW = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxW) {
                x = getPaddingLeft();
                y += lineH + gap;
                lineH = 0;
            }
            c.layout(x, y, x + w, y + h);
            x += w + gap;
            lineH = Math.max(lineH, h);
        }
    }
}
