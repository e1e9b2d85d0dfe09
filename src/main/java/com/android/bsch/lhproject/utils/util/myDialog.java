package com.android.bsch.lhproject.utils.util;

import android.content.Context;

import com.android.bsch.lhproject.ui.CustomDialog;

/** Centred prompt with title, message and two buttons; built like CustomDialog. */
public class myDialog {

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
