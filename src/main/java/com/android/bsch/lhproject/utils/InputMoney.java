package com.android.bsch.lhproject.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter of an amount of money: digits with at most one point and two decimals. */
public class InputMoney implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("(0|[1-9]\\d{0,7})?(\\.\\d{0,2})?") && !result.startsWith(".")) {
            return null;
        }
        return "";
    }
}
