package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports how far it is scrolled (in px from the top) on every scroll.
 */
public class ChangeScollView extends ScrollView {
    private OnGetDis onGetDis;

    public interface OnGetDis {
        void getDis(int distance);
    }

    public ChangeScollView(Context context) {
        super(context);
    }

    public ChangeScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetDis(OnGetDis onGetDis) {
        this.onGetDis = onGetDis;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onGetDis != null) {
            onGetDis.getDis(t);
        }
    }
}
