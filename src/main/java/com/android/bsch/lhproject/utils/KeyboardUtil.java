/*
 * Builds a plate-number keyboard from plain views inside a panel added to the bottom of the
 * activity's content frame, and inserts or deletes text in the given field at its cursor. Which
 * key set is shown depends on whether the field is empty. Each key press calls refreshMode, which
 * rebuilds the panel only when that emptiness changes. Callers call hideSoftInputMethod to keep
 * the system keyboard away, and showKeyboard and hideKeyboard to toggle the panel.
 */
package com.android.bsch.lhproject.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On-screen keyboard for a plate number, shown at the bottom of the activity: province
 * abbreviations while the field is empty, then letters and digits; "删除" deletes the last
 * character, "完成" hides the keyboard.
 */
public class KeyboardUtil {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private final Activity activity;
    private final EditText editText;
    private final LinearLayout panel;
    /**
     * True while the panel holds the province keys; compared with the field's emptiness to decide
     * on a rebuild.
     */
    private boolean provinceMode;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#D1D5DB"));
        panel.setPadding(4, 4, 4, 4);
        // Clickable, so taps between the keys are taken by the panel and not by the views below
        // it.
        panel.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(panel, lp);
        // Added hidden; showKeyboard makes it visible.
        panel.setVisibility(View.GONE);
        build(editText.length() == 0);
    }

    /** Keeps the system keyboard away from the field. */
    public void hideSoftInputMethod() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setShowSoftInputOnFocus exists only from Lollipop; on older versions only the hide
            // call below runs.
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        // Rebuilt first, because the text may have been changed elsewhere since the last build.
        build(editText.length() == 0);
        panel.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        panel.setVisibility(View.GONE);
    }

    private void build(boolean provinces) {
        provinceMode = provinces;
        panel.removeAllViews();
        String keys = provinces ? PROVINCES : LETTERS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            // A new row starts every 10 keys; i starts at 0, so row is set before the first key.
            // The 31 province keys give rows of 10, 10, 10 and 1, and the 34 letter and digit keys
            // give rows of 10, 10, 10 and 4.
            if (i % 10 == 0) {
                row = new LinearLayout(activity);
                panel.addView(row);
            }
            final String key = keys.substring(i, i + 1);
            addKey(row, key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no cursor (selection start -1), the key is appended at the end.
                    editText.getText().insert(editText.getSelectionStart() < 0 ? editText.length() : editText.getSelectionStart(), key);
                    refreshMode();
                }
            });
        }
        LinearLayout last = new LinearLayout(activity);
        panel.addView(last);
        addKey(last, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the one character before the cursor. At position 0 nothing is deleted,
                // but the mode is still checked.
                int end = editText.getSelectionStart() < 0 ? editText.length() : editText.getSelectionStart();
                if (end > 0) {
                    editText.getText().delete(end - 1, end);
                }
                refreshMode();
            }
        });
        addKey(last, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }

    private void refreshMode() {
        // Rebuilds only on a switch: the first character typed into an empty field brings the
        // letters, and deleting the last one brings the provinces back.
        if (provinceMode != (editText.length() == 0)) {
            build(editText.length() == 0);
        }
    }

    private void addKey(LinearLayout row, String label, View.OnClickListener click) {
        TextView key = new TextView(activity);
        key.setText(label);
        key.setTextSize(17);
        key.setTextColor(Color.BLACK);
        key.setGravity(Gravity.CENTER);
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(click);
        // Width 0 with weight 1 gives every key in a row the same width, so the last row's two
        // keys take half each. Height is 42 dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DpPx.Dp2Px(activity, 42), 1);
        lp.setMargins(3, 3, 3, 3);
        row.addView(key, lp);
    }
}
