package com.android.bsch.lhproject.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Formats a time stamp given in milliseconds as text; "" when it is not a number. */
    public static String timeStamp2Date(String millis, String format) {
        if (TextUtils.isEmpty(millis) || "null".equals(millis)) {
            return "";
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Calendar at the start of the given day; month is 1-based. */
    public static Calendar setCalendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** The day after the given one (the argument is not changed). */
    public static Calendar getAfterDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    public static Calendar getBeforeDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c;
    }
}
