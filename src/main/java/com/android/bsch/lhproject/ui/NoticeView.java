/*
 * Fills a ViewFlipper with one view per notice from a NoticeAdapter and flips through them with a
 * slide-up animation. setAdapter has to be called before start, and start flips only when there
 * are at least two views.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.android.bsch.lhproject.adapter.NoticeAdapter;

/**
 * One-line notice board: shows the adapter's items one after the other, each sliding up and
 * staying three seconds.
 */
public class NoticeView extends ViewFlipper {

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: the new notice rises from one height
        // below into place while the old one leaves upward by its height, each over 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setAdapter(NoticeAdapter adapter) {
        // Stops any running flip, so start must be called again after a new adapter is set.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item gets a new view from getView, which setItem then fills with item i.
            View v = adapter.getView(this);
            adapter.setItem(v, adapter.getItem(i));
            addView(v);
        }
    }

    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
