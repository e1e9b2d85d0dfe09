package com.android.bsch.lhproject.utils;

/** Length rules of the input fields. */
public class EdittextUtils {

    /** User name or password: 6 to 32 characters. */
    public static boolean length(String s) {
        return s != null && s.length() >= 6 && s.length() <= 32;
    }

    /** Person's name: 2 to 15 characters. */
    public static boolean nameLength(String s) {
        return s != null && s.trim().length() >= 2 && s.trim().length() <= 15;
    }

    /** Car brand: 1 to 20 characters. */
    public static boolean bramdLength(String s) {
        return s != null && s.length() >= 1 && s.length() <= 20;
    }
}
