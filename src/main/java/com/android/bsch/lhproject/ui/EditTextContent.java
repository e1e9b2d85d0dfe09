package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text input field; used wherever layouts declare it, as a plain EditText.
 */
public class EditTextContent extends AppCompatEditText {

    public EditTextContent(Context context) {
        super(context);
    }

    public EditTextContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
