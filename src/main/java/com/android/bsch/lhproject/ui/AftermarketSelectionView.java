package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One choice of the after-sale type list (refund, exchange, ...): a framed label whose frame and
 * text turn red while it is the chosen one (setClick(true)) and grey otherwise.
 */
public class AftermarketSelectionView extends TextView {

    public AftermarketSelectionView(Context context) {
        this(context, null);
    }

    public AftermarketSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int p = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        setGravity(Gravity.CENTER_VERTICAL);
        setClick(false);
    }

    public void setClick(boolean click) {
        int color = Color.parseColor(click ? "#E53935" : "#999999");
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke((int) getResources().getDisplayMetrics().density, color);
        frame.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackgroundDrawable(frame);
        setTextColor(click ? color : Color.parseColor("#333333"));
    }
}
