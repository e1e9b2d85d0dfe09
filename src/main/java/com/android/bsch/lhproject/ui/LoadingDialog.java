/*
 * Builds its whole content in the constructor: a translucent dark rounded box holding a spinner
 * and the text "加载中...", on a transparent window. Callers only show and dismiss it.
 */
package com.android.bsch.lhproject.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal "loading" box shown while a request runs; back closes it, outside taps do not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must be requested before setContentView, which comes later in this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 18 dp in pixels is the padding unit; the corner radius and the gap above the text use
        // half of it, so at density 2 this gives 36 px padding and an 18 px radius.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The CC alpha keeps the box mostly opaque black.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2);
        box.setBackgroundDrawable(bg);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        setContentView(box);
        // Cancelable keeps its default, so back still closes the box.
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
