package com.android.bsch.lhproject.utils;

/** MD5 for request signatures (ShowAPI sign): lower-case hex, same as MD5.getMd5Value. */
public class MD5Tools {

    public static String MD5(String s) {
        return MD5.getMd5Value(s);
    }
}
