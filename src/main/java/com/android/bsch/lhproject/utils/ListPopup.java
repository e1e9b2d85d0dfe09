package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Bottom list of choices shared by this package's pickers: optional title, one row per item
 * (scrolling when long) and "取消". The host window is dimmed while it is open. A tap on an item
 * closes it and reports the item's index.
 */
final class ListPopup {

    interface OnPick {
        void onPick(int index);
    }

    private ListPopup() {
    }

    static void show(final Window window, Context context, String title, String[] items, final OnPick onPick) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        final PopupWindow pop = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        if (title != null) {
            root.addView(row(context, title, Color.parseColor("#888888"), 13), lp(0));
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView row = row(context, items[i], Color.parseColor("#222222"), 16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                    onPick.onPick(index);
                }
            });
            list.addView(row, lp(1));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        int max = context.getResources().getDisplayMetrics().heightPixels / 2;
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                items.length * DpPx.Dp2Px(context, 51) > max ? max : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = row(context, "取消", Color.parseColor("#222222"), 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        root.addView(cancel, lp(DpPx.Dp2Px(context, 8)));
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        setAlpha(window, 0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(window, 1f);
            }
        });
        pop.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static void setAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private static TextView row(Context context, String text, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.WHITE);
        t.setMinHeight(DpPx.Dp2Px(context, 50));
        return t;
    }

    private static LinearLayout.LayoutParams lp(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        return lp;
    }
}
