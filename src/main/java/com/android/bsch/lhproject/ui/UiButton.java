package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's plain button, as declared in layouts.
 */
public class UiButton extends Button {

    public UiButton(Context context) {
        super(context);
    }

    public UiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
