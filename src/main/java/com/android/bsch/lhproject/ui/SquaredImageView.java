/*
 * Lets ImageView measure as usual, then replaces the height with the measured width, so the
 * drawable is scaled into a square box.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that is always as tall as it is wide.
 */
public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a 300px measured width gives 300x300 even under an EXACTLY
        // 100px height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
