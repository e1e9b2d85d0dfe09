/*
 * Draws a two-state switch entirely in onDraw from isChecked(), while CompoundButton keeps the
 * checked state and flips it on click.
 */
package com.android.bsch.lhproject.ui.swicthbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a rounded track (green when on, grey when off) with a white knob on the right
 * or left. A tap toggles it.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removes the default check mark so only the track and knob painted in onDraw appear.
        setButtonDrawable(null);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Falls back to 50 × 30 dp when the parent leaves the size open.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so no text is painted. A corner radius of half the height
        // makes the track's ends semicircles.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.parseColor("#4CD964") : Color.parseColor("#D5D5D5"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float pad = h * 0.08f;
        // The knob's centre sits one radius in from the chosen end, and its radius is shrunk by 8%
        // of the height to leave a margin.
        canvas.drawCircle(isChecked() ? w - r : r, r, r - pad, paint);
    }
}
