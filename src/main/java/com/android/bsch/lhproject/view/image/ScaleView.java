/*
 * Draws the drawable through one Matrix. fit() resets it to a centred fit whenever the drawable or
 * the view size changes. The ScaleGestureDetector listener multiplies pinch steps into it around
 * the focus, keeping the zoom relative to the fit between 1 and 4. onTouchEvent feeds every event
 * to the detector and, once two fingers are down, cancels ImageView's own handling for the rest of
 * the gesture.
 */
package com.android.bsch.lhproject.view.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView showing the whole picture centred, which two fingers zoom (1x to 4x) around their
 * focus. A single tap still clicks the view.
 */
public class ScaleView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;
    /**
     * baseScale is the scale that fits the drawable, and zoom is the pinch factor applied on top
     * of it.
     */
    private float baseScale = 1f;
    private float zoom = 1f;
    private boolean scaling;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // f is the step that keeps zoom within 1..4. At zoom 3.5 a factor of 1.5 would
                // give 5.25, so f becomes 4 / 3.5, about 1.14.
                float f = Math.max(1f, Math.min(4f, zoom * d.getScaleFactor())) / zoom;
                zoom *= f;
                // Scaling around the focus keeps the point between the fingers fixed on screen.
                matrix.postScale(f, f, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Fits the drawable into the view, centred, at zoom 1. */
    private void fit() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        // matrix is still null while ImageView's constructor sets an XML src.
        if (matrix == null || d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole picture fit.
        baseScale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
        zoom = 1f;
        matrix.setScale(baseScale, baseScale);
        // The translation centres the scaled picture: a 1000x500 image in a 500x500 view gets
        // scale 0.5 and shifts down by 125.
        matrix.postTranslate((w - d.getIntrinsicWidth() * baseScale) / 2, (h - d.getIntrinsicHeight() * baseScale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // fit() is skipped until the view has a size; onSizeChanged calls it again once it does.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts as not scaling.
            scaling = false;
        }
        if (event.getPointerCount() > 1 || detector.isInProgress()) {
            if (!scaling) {
                scaling = true;
                // A copy with action CANCEL ends ImageView's press state, so lifting the fingers
                // after a pinch fires no click.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        // The rest of a pinch gesture, even after one finger lifts, is swallowed until the next
        // DOWN.
        if (scaling) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
