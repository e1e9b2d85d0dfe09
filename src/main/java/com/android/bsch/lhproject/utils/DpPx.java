/*
 * Converts dp to pixels with the display density, rounded: 3 dp at density 1.5 gives 4.5 + 0.5, so
 * 5.
 */
package com.android.bsch.lhproject.utils;

import android.content.Context;

public class DpPx {

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
