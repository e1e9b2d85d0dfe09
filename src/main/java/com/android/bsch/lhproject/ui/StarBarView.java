/*
 * Keeps one float rating in the 0..5 range. onDraw paints each star slot grey, then clips a
 * coloured copy to the filled fraction. The rating changes either through setStarRating or through
 * touch. Star size comes from the height, and the slots sit 1.25 star widths apart; onMeasure,
 * starSize and onTouchEvent all rely on that spacing.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar. It starts at five stars and a touch sets whole stars (1..5). A rating set
 * from code (a shown score) is drawn as is, with fractions, and no longer follows touches.
 */
public class StarBarView extends View {
    private static final int COUNT = 5;
    private float rating = COUNT;
    private boolean readOnly;
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(Color.parseColor("#FFB300"));
        off.setColor(Color.parseColor("#DDDDDD"));
    }

    public float getStarRating() {
        return rating;
    }

    public void setStarRating(float rating) {
        // Clamps the value, so 7.3 becomes 5 and -1 becomes 0. readOnly is set here and nothing in
        // this class clears it.
        this.rating = Math.max(0, Math.min(COUNT, rating));
        readOnly = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default star is 20dp tall. The width asks for five stars plus four quarter-star
        // gaps: a size of 60 gives 5*60 + 15*4 = 360, plus padding.
        int s = (int) (20 * getResources().getDisplayMetrics().density);
        int h = resolveSize(s + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int size = h - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(resolveSize(size * COUNT + size / 4 * (COUNT - 1) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec), h);
    }

    private float starSize() {
        // Five stars plus four quarter gaps take six star widths. The smaller of the height fit
        // and the width fit wins, so every star stays inside the view.
        float byW = (getWidth() - getPaddingLeft() - getPaddingRight()) / (COUNT + (COUNT - 1) / 4f);
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), byW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = starSize();
        if (s <= 0) {
            return;
        }
        star.reset();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            // Ten points alternate between the outer radius s/2 and an inner radius of 40% of
            // that. They are 36 degrees apart, starting straight up.
            float r = (i % 2 == 0 ? s : s * 0.4f) / 2;
            float x = s / 2 + (float) Math.cos(a) * r, y = s / 2 + (float) Math.sin(a) * r;
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * s * 1.25f, getPaddingTop());
            canvas.drawPath(star, off);
            // Gives the filled fraction of star i. A rating of 3.4 gives 1, 1, 1, 0.4, 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, s * fill, s);
                canvas.drawPath(star, on);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (readOnly || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        float s = starSize();
        if (s > 0 && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            // Maps x to a slot. With s = 40 and x - paddingLeft = 130, 130/50 truncates to 2, so
            // the third star is chosen. A touch in a gap counts toward the star before it, and x
            // left of the padding gives 1.
            int n = (int) ((event.getX() - getPaddingLeft()) / (s * 1.25f)) + 1;
            rating = Math.max(1, Math.min(COUNT, n));
            invalidate();
        }
        // Returning true keeps the MOVE events coming, so dragging updates the rating.
        return true;
    }
}
