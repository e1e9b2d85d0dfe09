package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

/**
 * Bottom tab bar of the main screen: tabs 0..3 (home, services, forum, me, labelled with the
 * same strings as the main screen's tab titles). A tap, or setClickItem(id), marks the tab and
 * tells the callback its id; id 4 (the shop, which has no tab here) only clears the marks and
 * is reported the same way.
 */
public class BottomPanelLayout extends LinearLayout {
    private static final int[] LABELS = {R.string.str_main_home, R.string.str_main_home2,
            R.string.str_main_home3, R.string.str_main_home4};
    private BottomPanelCallBackProtocal callBack;

    public interface BottomPanelCallBackProtocal {
        void onClickCallBack(int id);
    }

    public BottomPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void initBottomPanel() {
        removeAllViews();
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (int i = 0; i < LABELS.length; i++) {
            final int id = i;
            TextView tab = new TextView(getContext());
            tab.setText(LABELS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClickItem(id);
                }
            });
            addView(tab, new LayoutParams(0, h, 1));
        }
        mark(-1);
    }

    public void setCallBackProtocal(BottomPanelCallBackProtocal callBack) {
        this.callBack = callBack;
    }

    /**
     * Marks the home tab without a callback (the main screen shows home itself).
     */
    public void defaultChecked() {
        mark(0);
    }

    public void setClickItem(int id) {
        mark(id);
        if (callBack != null) {
            callBack.onClickCallBack(id);
        }
    }

    private void mark(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.setSelected(i == id);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(Color.parseColor(i == id ? "#E53935" : "#666666"));
            }
        }
    }
}
