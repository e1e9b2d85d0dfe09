// Stand-in for the youth banner's BannerConfig (com.youth.banner): the style and dot-position codes.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Style: a row of round dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Dot row position: centred along the bottom edge. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
