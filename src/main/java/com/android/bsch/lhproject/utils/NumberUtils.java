package com.android.bsch.lhproject.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /** An amount with two decimals, "12.5" -> "12.50"; "0.00" for null or no number. */
    public static String NumberTwo(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
