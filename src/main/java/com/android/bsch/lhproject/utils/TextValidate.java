package com.android.bsch.lhproject.utils;

import java.util.regex.Pattern;

/** Input checks; each returns false for null. */
public class TextValidate {

    private static boolean matches(String regex, String s) {
        return s != null && Pattern.matches(regex, s);
    }

    /** Mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean ValidatePhone(String s) {
        return matches("1[3-9]\\d{9}", s);
    }

    public static boolean ValidateEmail(String s) {
        return matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", s);
    }

    /** Plate: province character, a letter, then 5 (or 6 for new-energy) letters/digits. */
    public static boolean ValidateCarNum(String s) {
        return matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]", s == null ? null : s.toUpperCase());
    }

    /** ID card: 15 digits, or 17 digits plus a digit or X. */
    public static boolean ValidateIdNum(String s) {
        return matches("\\d{15}|\\d{17}[\\dXx]", s);
    }

    /** Mileage: a non-negative number, up to two decimals. */
    public static boolean ValidateMileage(String s) {
        return matches("\\d{1,9}(\\.\\d{1,2})?", s);
    }

    /** Frame number (VIN): 17 letters/digits without I, O, Q. */
    public static boolean ValidateFramenumber(String s) {
        return matches("[A-HJ-NPR-Z0-9]{17}", s == null ? null : s.toUpperCase());
    }

    /** Account holder name: 2 to 50 Chinese characters, letters, dots or spaces. */
    public static boolean ValidateBank(String s) {
        return matches("[\\u4e00-\\u9fa5A-Za-z·. ]{2,50}", s);
    }
}
