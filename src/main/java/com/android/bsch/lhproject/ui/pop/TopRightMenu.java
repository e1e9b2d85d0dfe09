/*
 * Collects options through chained setters and addMenuList. showAsDropDown then builds a new
 * rounded white LinearLayout of TextView rows, and a PopupWindow around it, on every call. The
 * settings are read only at that moment, so they must be set before the menu is shown. Dimming
 * changes the alpha of the whole activity window, and only the popup's dismiss listener undoes it.
 */
package com.android.bsch.lhproject.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu under a title-bar button: one row per MenuItem (with its icon when showIcon is
 * on); a tap closes the menu and reports the row's position. With dimBackground the screen is
 * dimmed while it is open.
 */
public class TopRightMenu {
    private final Activity activity;
    /**
     * addMenuList appends, so calling it twice with the same list doubles the rows.
     */
    private final List<MenuItem> items = new ArrayList<>();
    /**
     * The popup size in pixels or as a LayoutParams constant, passed unchanged to the PopupWindow.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dim = true;
    private boolean animate = true;
    /**
     * 0 means no custom style, which leaves the PopupWindow's own animation in place.
     */
    private int animationStyle;
    private OnMenuItemClickListener listener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        this.width = width;
        return this;
    }

    public TopRightMenu showIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dim = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean animate) {
        this.animate = animate;
        return this;
    }

    public TopRightMenu setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        bg.setCornerRadius(4 * d);
        list.setBackgroundDrawable(bg);
        // The popup is created focusable, so it takes touches and the back key while open.
        final PopupWindow pop = new PopupWindow(list, width, height, true);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(items.get(i).getText());
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (12 * d), 0, (int) (12 * d), 0);
            row.setMinHeight((int) (44 * d));
            // An icon id of 0 means no icon; otherwise the icon is drawn left of the text.
            if (showIcon && items.get(i).getIcon() != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(items.get(i).getIcon(), 0, 0, 0);
                row.setCompoundDrawablePadding((int) (8 * d));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback runs, and the callback gets the
                    // row's index in items.
                    pop.dismiss();
                    if (listener != null) {
                        listener.onMenuItemClick(position);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A non-null background together with setOutsideTouchable lets a tap outside close the
        // popup, which older platform versions require.
        pop.setBackgroundDrawable(new GradientDrawable());
        pop.setOutsideTouchable(true);
        // The style applies only when animation is on and a style id was given.
        if (animate && animationStyle != 0) {
            pop.setAnimationStyle(animationStyle);
        }
        if (dim) {
            // The window stays at 0.7 alpha until the popup is dismissed, whatever closes it.
            setAlpha(0.7f);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setAlpha(1f);
                }
            });
        }
        pop.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changes the opacity of the activity's entire window, not an overlay.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
