package com.android.bsch.lhproject.view;

import android.widget.TextView;

/** Pay-password keypad parts; KeyboardAdapter keeps one ViewHolder per key cell. */
public class PasswordView {

    public static class ViewHolder {
        public TextView btnKey;
    }
}
