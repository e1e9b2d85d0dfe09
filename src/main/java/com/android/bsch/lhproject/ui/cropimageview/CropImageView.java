package com.android.bsch.lhproject.ui.cropimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture that fills its whole box without distortion, keeping the top of the image and cutting
 * what is left over at the sides or at the bottom. With a wrap_content height the box takes the
 * image's proportions at the given width.
 */
public class CropImageView extends ImageView {
    private final Matrix matrix = new Matrix();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int w = getMeasuredWidth();
            int h = w * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(w, resolveSize(h, heightMeasureSpec));
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int vw = r - l - getPaddingLeft() - getPaddingRight();
            int vh = b - t - getPaddingTop() - getPaddingBottom();
            float scale = Math.max(vw / (float) d.getIntrinsicWidth(), vh / (float) d.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((vw - d.getIntrinsicWidth() * scale) / 2f, 0);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
