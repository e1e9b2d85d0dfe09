/*
 * Builds a rounded white dialog entirely in code. Builder collects the texts, listeners and cancel
 * flag through chained setters. build() then lays out a vertical column of title, message, notes,
 * a divider and a row of up to two buttons. Each build() or create() call makes a new dialog from
 * the Builder's current values, and nothing appears until the caller calls show() on it. Button
 * clicks go through addButton, which hands the dialog itself to the listener, so a listener that
 * is set decides whether the dialog closes.
 */
package com.android.bsch.lhproject.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centered prompt: optional title, message, optional update notes (setgxMessage) and up to two
 * buttons. The positive button sits on the left, the negative one on the right. Each button hands
 * the dialog and its DialogInterface.BUTTON_* value to its listener; with no listener it just
 * closes the dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * A field left null means that part is not shown: no title row, no notes row, or no button.
     * The message row alone is always present.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String gxMessage;
        private String positiveText, negativeText;
        /**
         * OnClickListener resolves to DialogInterface.OnClickListener, which the enclosing class
         * inherits through Dialog.
         */
        private OnClickListener positiveListener, negativeListener;
        /**
         * Starts true, so without setCanael the dialog closes on back and outside taps and keeps
         * its positive button.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Extra text shown under the message (the release notes of an update).
         */
        public Builder setgxMessage(String gxMessage) {
            this.gxMessage = gxMessage;
            return this;
        }

        /**
         * "0" makes the dialog impossible to close with back or an outside tap, and hides the
         * positive (cancel) button; any other value leaves both.
         */
        public Builder setCanael(String canael) {
            this.cancelable = !"0".equals(canael);
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            return build();
        }

        public CustomDialog build() {
            final CustomDialog dialog = new CustomDialog(context);
            // Window features must be requested before setContentView, which comes later in this
            // method.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            root.setBackgroundDrawable(bg);
            // 270 dp keeps a short message from shrinking the box to the width of its text.
            root.setMinimumWidth(dp(270));
            if (!TextUtils.isEmpty(title)) {
                TextView t = text(title, 17, Color.parseColor("#222222"));
                t.setPadding(dp(16), dp(16), dp(16), 0);
                root.addView(t);
            }
            // A null message becomes empty text, so the row still keeps its padding and spaces the
            // buttons from the title.
            TextView m = text(message == null ? "" : message, 15, Color.parseColor("#444444"));
            m.setPadding(dp(16), dp(18), dp(16), dp(18));
            root.addView(m);
            if (!TextUtils.isEmpty(gxMessage)) {
                TextView g = text(gxMessage, 13, Color.parseColor("#666666"));
                g.setGravity(Gravity.START);
                g.setPadding(dp(16), 0, dp(16), dp(16));
                root.addView(g);
            }
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            // A 1 px divider above the button row; it is hidden further down when no button is
            // added.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));
            // Added first so it lands on the left. When cancelable is false it is left out even if
            // a text was set.
            if (positiveText != null && cancelable) {
                addButton(dialog, buttons, positiveText, Color.parseColor("#666666"), positiveListener, BUTTON_POSITIVE);
            }
            if (negativeText != null) {
                // The vertical divider only goes between two buttons, so it is added only when the
                // positive button is already in the row.
                if (buttons.getChildCount() > 0) {
                    View v = new View(context);
                    v.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    buttons.addView(v, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                addButton(dialog, buttons, negativeText, Color.parseColor("#1E88E5"), negativeListener, BUTTON_NEGATIVE);
            }
            // With neither button, the row and its divider disappear and the dialog ends at the
            // message or notes.
            if (buttons.getChildCount() == 0) {
                buttons.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            dialog.setContentView(root);
            // Back and outside taps follow the same flag.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window w = dialog.getWindow();
            if (w != null) {
                // Makes the window's own background transparent, so only the rounded white
                // drawable shows around the content.
                w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        /**
         * which is BUTTON_POSITIVE or BUTTON_NEGATIVE. A listener given here must dismiss the
         * dialog itself, because the click then does not close it.
         */
        private void addButton(final CustomDialog dialog, LinearLayout parent, String label, int color,
                               final OnClickListener listener, final int which) {
            TextView b = text(label, 16, color);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally: one button fills it, and two buttons
            // each take half of what the 1 px divider leaves.
            parent.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        private TextView text(String s, int sp, int color) {
            TextView t = new TextView(context);
            t.setText(s);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(color);
            t.setGravity(Gravity.CENTER);
            return t;
        }

        /**
         * Converts dp to pixels by the screen density; at density 2.0, dp(8) gives 16 px, with the
         * fraction truncated by the cast.
         */
        private int dp(float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                    context.getResources().getDisplayMetrics());
        }
    }
}
