package com.android.bsch.lhproject.utils;

public class ExampleUtil {

    /** null, blank or the text "null" (how an absent push extra can arrive). */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}
