package com.android.bsch.lhproject.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slide animations of the gift picture. */
public class Aminimg {

    /** Slides in from the right edge to its place in 0.5 s. */
    public static Animation inFromRightAnimation() {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        a.setDuration(500);
        return a;
    }

    /** Slides out past the left edge in 0.5 s and stays out. */
    public static Animation outToLeftAnimation() {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        a.setDuration(500);
        a.setFillAfter(true);
        return a;
    }
}
