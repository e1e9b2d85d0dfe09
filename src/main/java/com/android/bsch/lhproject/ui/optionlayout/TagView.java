/*
 * Text view shown as a single tag, starting with empty text on the tag_pressed background.
 * Checking it only changes the text color and keeps the current background. Unchecking restores
 * the tag_pressed background and white text.
 */
package com.android.bsch.lhproject.ui.optionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

public class TagView extends TextView {

    public TagView(Context context) {
        super(context);

        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setText("");
        setBackgroundResource(R.drawable.tag_pressed);
    }

    private boolean mCheckEnable = false;

    public void setCheckEnable(boolean checkEnable) {
        if (checkEnable) {
            setTextColor(getResources().getColor(R.color.tag_text_true));
        } else {
            setBackgroundResource(R.drawable.tag_pressed);
            setTextColor(getResources().getColor(R.color.text_white));
        }

    }

}
