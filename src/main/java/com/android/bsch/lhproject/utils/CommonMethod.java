package com.android.bsch.lhproject.utils;

public class CommonMethod {

    /** null, "" or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
