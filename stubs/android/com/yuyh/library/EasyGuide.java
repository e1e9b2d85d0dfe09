// Stand-in for yuyh EasyGuide (com.yuyh.library), which no registry serves: a guide layer over the
// whole screen that dims everything but the highlighted views and shows tip views at given places.
package com.yuyh.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yuyh.library.support.OnStateChangedListener;

import java.util.ArrayList;
import java.util.List;

public class EasyGuide {

    private final Activity activity;
    private final Layer layer;
    private final List<View> highlights;
    private final List<Integer> shapes;
    private final boolean performViewClick;
    private final boolean dismissAnyWhere;
    private final boolean dismissView;
    private OnStateChangedListener stateListener;

    private EasyGuide(Builder b) {
        activity = b.activity;
        highlights = b.highlights;
        shapes = b.shapes;
        performViewClick = b.performViewClick;
        dismissAnyWhere = b.dismissAnyWhere;
        dismissView = b.dismissView;
        layer = new Layer(activity);
        for (int i = 0; i < b.views.size(); i++) {
            RelativeLayout.LayoutParams lp = b.params.get(i);
            lp.leftMargin = b.places.get(i)[0];
            lp.topMargin = b.places.get(i)[1];
            layer.addView(b.views.get(i), lp);
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (stateListener != null) {
            stateListener.onShow();
        }
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        if (stateListener != null) {
            stateListener.onDismiss();
        }
    }

    public boolean isShowing() {
        return layer.getParent() != null;
    }

    private static boolean hit(View view, float rawX, float rawY) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()).contains((int) rawX, (int) rawY);
    }

    private class Layer extends RelativeLayout {
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float corner;

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            dim.setColor(0xB3000000);
            corner = 8 * context.getResources().getDisplayMetrics().density;
        }

        /** Dims the screen, leaving a hole over each highlighted view (shape 0 square, else rounded). */
        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] me = new int[2];
            getLocationOnScreen(me);
            for (int i = 0; i < highlights.size(); i++) {
                View v = highlights.get(i);
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                RectF r = new RectF(at[0] - me[0], at[1] - me[1], at[0] - me[0] + v.getWidth(), at[1] - me[1] + v.getHeight());
                float radius = shapes.get(i) == 0 ? 0 : corner;
                path.addRoundRect(r, radius, radius, Path.Direction.CW);
            }
            canvas.drawPath(path, dim);
        }

        /** Taps the tip views leave to this layer: highlighted area, tip view, anywhere else. */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getActionMasked() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (View v : highlights) {
                if (hit(v, e.getRawX(), e.getRawY())) {
                    if (performViewClick && stateListener != null) {
                        stateListener.onHeightlightViewClick(v);
                    }
                    return true;
                }
            }
            for (int i = 0; i < getChildCount(); i++) {
                if (hit(getChildAt(i), e.getRawX(), e.getRawY())) {
                    if (dismissView) {
                        dismiss();
                    }
                    return true;
                }
            }
            if (dismissAnyWhere) {
                dismiss();
            }
            return true;
        }
    }

    public static class Builder {
        private final Activity activity;
        private final List<View> highlights = new ArrayList<>();
        private final List<Integer> shapes = new ArrayList<>();
        private final List<View> views = new ArrayList<>();
        private final List<int[]> places = new ArrayList<>();
        private final List<RelativeLayout.LayoutParams> params = new ArrayList<>();
        private boolean performViewClick;
        private boolean dismissAnyWhere = true;
        private boolean dismissView = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addHightArea(View view, int shape) {
            highlights.add(view);
            shapes.add(shape);
            return this;
        }

        /** Places a tip view with its top-left corner at screen point (x, y). */
        public Builder addView(View view, int x, int y, RelativeLayout.LayoutParams lp) {
            views.add(view);
            places.add(new int[]{x, y});
            params.add(lp);
            return this;
        }

        /** Whether a tap on a highlighted view is reported to onHeightlightViewClick. */
        public Builder performViewClick(boolean perform) {
            performViewClick = perform;
            return this;
        }

        /** Whether a tap outside the highlighted and tip views closes the guide. */
        public Builder dismissAnyWhere(boolean dismiss) {
            dismissAnyWhere = dismiss;
            return this;
        }

        /** Whether a tap on a tip view (outside its own clickable parts) closes the guide. */
        public Builder dismissView(boolean dismiss) {
            dismissView = dismiss;
            return this;
        }

        public EasyGuide build() {
            return new EasyGuide(this);
        }
    }
}
