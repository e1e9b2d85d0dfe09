/*
 * Thin wrapper around CustomDialog.Builder: the constructor fixes the title and the single button,
 * setMessage forwards the text, and build returns whatever the wrapped builder builds.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;

/**
 * One-button notice: the message under "温馨提示" with "我知道了", which closes it.
 */
public class PromptDialog {

    public static class Builder {
        private final CustomDialog.Builder builder;

        public Builder(Context context) {
            builder = new CustomDialog.Builder(context).setTitle("温馨提示").setNegativeButton("我知道了", null);
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public CustomDialog build() {
            return builder.build();
        }
    }
}
