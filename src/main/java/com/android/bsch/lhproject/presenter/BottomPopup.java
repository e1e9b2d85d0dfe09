/*
 * Builds every menu from code: a vertical root holding the title row, a ScrollView of item rows
 * and the cancel row, inside a full-width PopupWindow. The package-level show(window, pop) does
 * the styling, dimming and bottom placement, and row and dp are reused by other popups in this
 * package.
 */
package com.android.bsch.lhproject.presenter;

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

import com.android.bsch.lhproject.R;

/**
 * Bottom menu shared by the popups and pickers: an optional title, one row per item (scrolling
 * past half the screen) and a
 * cancel row ("取消"). While it is open the host window is dimmed to half opacity; every way of
 * closing restores it. A tap on an item closes the menu first and then reports the item index.
 */
public final class BottomPopup {

    /**
     * index is the item's position in the items array; the title and cancel rows are not counted.
     */
    public interface OnItem {
        void onItem(int index);
    }

    private BottomPopup() {
    }

    /**
     * items must not be null; onItem must be non-null once any item can be tapped. The popup is
     * returned so the caller can close it.
     */
    public static PopupWindow show(final Window window, Context context, String title, String[] items, final OnItem onItem) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Rows are white with a 1px gap above each, so this grey shows through as thin dividers.
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        final PopupWindow pop = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        if (title != null) {
            TextView t = row(context, title, Color.parseColor("#888888"), 13);
            root.addView(t, params(context, 1));
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            // Captured per row so each listener reports its own position.
            final int index = i;
            TextView row = row(context, items[i], Color.parseColor("#222222"), 16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first lets the dismiss listener restore full opacity before the
                    // callback opens another popup or screen.
                    pop.dismiss();
                    onItem.onItem(index);
                }
            });
            list.addView(row, params(context, 1));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // Each row is at least 50dp plus its 1px gap, estimated as 51dp. On a 1920px-high screen
        // at density 3, max is 960px and one row 153px: six items need 918px and wrap, seven need
        // 1071px and are capped at 960 with scrolling.
        int max = context.getResources().getDisplayMetrics().heightPixels / 2;
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                items.length * dp(context, 51) > max ? max : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = row(context, "取消", Color.parseColor("#222222"), 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // An 8dp grey band sets cancel apart from the items.
        root.addView(cancel, params(context, 8));
        show(window, pop);
        return pop;
    }

    /**
     * Shows any content at the bottom with the dim described above.
     */
    static void show(final Window window, PopupWindow pop) {
        // A background drawable is what lets outside touches and back close the popup on older
        // Android versions.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        // Focusable so the back key goes to the popup and closes it.
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopupAnimation);
        setAlpha(window, 0.5f);
        // Fires on every close, whether item, cancel, outside touch, back or the caller's dismiss,
        // so the window never stays dimmed.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(window, 1f);
            }
        });
        // Anchored to the decor view, so the host window must already be attached.
        pop.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the whole host window's alpha, content included.
     */
    private static void setAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * Rows are white and at least 50dp high whatever the text size.
     */
    static TextView row(Context context, String text, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.WHITE);
        t.setMinHeight(dp(context, 50));
        return t;
    }

    /**
     * A margin of 1 means one pixel, the divider; any other value is in dp, so 8 gives 24px at
     * density 3.
     */
    private static LinearLayout.LayoutParams params(Context context, int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin == 1 ? 1 : dp(context, topMargin);
        return lp;
    }

    /**
     * The cast truncates: 50dp at density 2.625 is 131.25, giving 131px.
     */
    static int dp(Context context, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }
}
