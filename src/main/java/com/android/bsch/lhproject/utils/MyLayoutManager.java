package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** Vertical list layout whose own scrolling can be switched off (an outer view scrolls). */
public class MyLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
