/*
 * Lays out three NumberPicker wheels in a horizontal row, starting on today's date. fixDays keeps
 * the day wheel's maximum equal to the length of the chosen month. The year and month listeners
 * call it, and so do the constructor and setCurrentDate, which set year and month before the day
 * so the day range is already right when the day is set.
 */
package com.android.bsch.lhproject.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year / month / day wheels side by side. The getters give the picked values as text, month and
 * day as two digits ("2000", "01", "02"), so joined they form yyyyMMdd.
 */
public class DateTimePicker extends LinearLayout {
    private final NumberPicker year, month, day;

    public DateTimePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        year = wheel(context, 1900, 2100);
        month = wheel(context, 1, 12);
        day = wheel(context, 1, 31);
        // Only year and month get this listener, since only they change the month length.
        NumberPicker.OnValueChangeListener fix = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fixDays();
            }
        };
        year.setOnValueChangedListener(fix);
        month.setOnValueChangedListener(fix);
        year.setValue(now.get(Calendar.YEAR));
        month.setValue(now.get(Calendar.MONTH) + 1);
        // Setting values from code does not run OnValueChangeListener, so the month length is
        // applied here by hand. In a February this cuts the day wheel to 28 or 29 before today's
        // day is set.
        fixDays();
        day.setValue(now.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker wheel(Context context, int min, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Values under 100 get two digits, so month 1 shows as 01 while years stay plain;
                // Locale.US keeps the digits ASCII.
                return String.format(Locale.US, value < 100 ? "%02d" : "%d", value);
            }
        });
        // Width 0 with weight 1 gives each of the three wheels an equal share of the row.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(p, lp);
        return p;
    }

    private void fixDays() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time-of-day fields. Day 1 of the chosen month (Calendar months
        // are 0-based, hence the -1) then gives that month's real length: month 2 of 2024 gives
        // 29. Lowering the maximum pulls a larger current day down, so 31 becomes 30 in April.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static int parse(String s, int fallback) {
        try {
            // Null or non-numeric text throws NullPointerException or NumberFormatException; both
            // are RuntimeExceptions, so the fallback is returned.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Shows the given date; parts that are no number keep their current value. */
    public void setCurrentDate(String y, String m, String d) {
        year.setValue(parse(y, year.getValue()));
        month.setValue(parse(m, month.getValue()));
        fixDays();
        day.setValue(parse(d, day.getValue()));
    }

    public String getYear() {
        return String.valueOf(year.getValue());
    }

    public String getMonth() {
        return String.format(Locale.US, "%02d", month.getValue());
    }

    public String getDay() {
        return String.format(Locale.US, "%02d", day.getValue());
    }
}
