package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of the user page; a plain LinearLayout.
 */
public class UiLinearLayout extends LinearLayout {

    public UiLinearLayout(Context context) {
        super(context);
    }

    public UiLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
