/*
 * Widens the spacing between characters of a TextView.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that spreads its letters apart (0.2 em between characters).
 */
public class LetterSpacingTextView extends TextView {

    public LetterSpacingTextView(Context context) {
        this(context, null);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any letter spacing the layout attributes gave.
        setLetterSpacing(0.2f);
    }
}
