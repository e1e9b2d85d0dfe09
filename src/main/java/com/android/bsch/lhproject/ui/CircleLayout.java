package com.android.bsch.lhproject.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Ring of CircleImageView children, evenly spaced, each a fifth of the layout's width. The child
 * at the top of the ring is the selected one. A finger turns the ring; on release it settles
 * with the nearest child on top and reports it to OnItemSelectedListener, as it does when a touch
 * stops it mid-turn. Any other tap on a child goes to OnItemClickListener. rotateViewToCenter
 * turns a given child to the top.
 */
public class CircleLayout extends ViewGroup {
    private static final float TOP = 270f;
    private float angle = TOP;
    private int selected;
    private float lastTouchAngle, downX, downY;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id, String text);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position, long id, String text);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        onItemSelectedListener = l;
    }

    public int getSelected() {
        return selected;
    }

    private float step() {
        return getChildCount() == 0 ? 360 : 360f / getChildCount();
    }

    private static String name(View v) {
        return v instanceof CircleImageView ? ((CircleImageView) v).getName() : "";
    }

    /**
     * Turns the ring until the given child is on top; animated unless fromRunnable is true.
     */
    public void rotateViewToCenter(CircleImageView view, boolean fromRunnable) {
        int index = indexOfChild(view);
        if (index < 0) {
            return;
        }
        float target = TOP - index * step();
        float diff = ((target - angle) % 360 + 540) % 360 - 180;
        animateTo(angle + diff, !fromRunnable);
    }

    private void animateTo(final float target, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            setAngle(target);
            settled();
            return;
        }
        animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setAngle((Float) a.getAnimatedValue());
                if (a.getAnimatedFraction() >= 1f) {
                    settled();
                }
            }
        });
        animator.start();
    }

    private void setAngle(float a) {
        angle = (a % 360 + 360) % 360;
        requestLayout();
    }

    private void settled() {
        int n = getChildCount();
        if (n == 0) {
            return;
        }
        selected = ((Math.round((TOP - angle) / step()) % n) + n) % n;
        if (onItemSelectedListener != null) {
            View v = getChildAt(selected);
            onItemSelectedListener.onItemSelected(v, selected, v.getId(), name(v));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(w, h);
        int spec = MeasureSpec.makeMeasureSpec(side / 5, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        float cx = w / 2f, cy = h / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int s = c.getMeasuredWidth();
            float radius = (Math.min(w, h) - s) / 2f;
            double a = Math.toRadians(angle + i * step());
            int x = (int) (cx + radius * Math.cos(a) - s / 2f);
            int y = (int) (cy + radius * Math.sin(a) - s / 2f);
            c.layout(x, y, x + s, y + s);
        }
    }

    private float touchAngle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY() - getHeight() / 2f, e.getX() - getWidth() / 2f));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            lastTouchAngle = touchAngle(ev);
            dragging = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled() || getChildCount() == 0) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float now = touchAngle(e);
                    setAngle(angle + now - lastTouchAngle);
                    lastTouchAngle = now;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A turn stopped short by the touch settles as a drag does.
                if (dragging || animator != null && animator.getAnimatedFraction() < 1f) {
                    float nearest = Math.round((angle - TOP) / step()) * step() + TOP;
                    animateTo(nearest, true);
                } else {
                    Rect rect = new Rect();
                    for (int i = 0; i < getChildCount(); i++) {
                        View c = getChildAt(i);
                        c.getHitRect(rect);
                        if (rect.contains((int) e.getX(), (int) e.getY()) && onItemClickListener != null) {
                            onItemClickListener.onItemClick(c, i, c.getId(), name(c));
                            break;
                        }
                    }
                }
                dragging = false;
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
