package com.android.bsch.lhproject.utils;

/**
 * Values shared by the sms-code screens; the server address is the one of ui.Constants.
 */
public class Constants {
    public static final String SERVER_URL = com.android.bsch.lhproject.ui.Constants.SERVER_URL;
    /** Length of the sms-code countdown, in milliseconds. */
    public static final long time = 60 * 1000;
}
