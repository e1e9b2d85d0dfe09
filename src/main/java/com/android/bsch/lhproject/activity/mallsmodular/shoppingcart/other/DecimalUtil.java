package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts kept as strings. null, "" or text that is no number counts
 * as 0; results are plain decimal strings (no exponent).
 */
public class DecimalUtil {

    private static BigDecimal of(String s) {
        if (TextUtils.isEmpty(s)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String add(String a, String b) {
        return of(a).add(of(b)).toPlainString();
    }

    public static String sub(String a, String b) {
        return of(a).subtract(of(b)).toPlainString();
    }

    public static String multiply(String a, String b) {
        return of(a).multiply(of(b)).toPlainString();
    }

    /** Product cut (not rounded) to scale places: 8.001 -> 8.00. */
    public static String multiplyWithScale(String a, String b, int scale) {
        return of(a).multiply(of(b)).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    /** Product rounded half up to scale places. */
    public static String multiplyWithScaleRound(String a, String b, int scale) {
        return of(a).multiply(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b to scale places with the given rounding; "0" when b is 0. */
    public static String divideWithRoundingModeAndScale(String a, String b, RoundingMode mode, int scale) {
        BigDecimal d = of(b);
        if (d.signum() == 0) {
            return "0";
        }
        return of(a).divide(d, scale, mode).toPlainString();
    }
}
