/*
 * Builds one clickable TextView per pager page inside a LinearLayout held by the scroll view, then
 * keeps it in step with the pager through a listener registered in setViewPager. That listener
 * stores the page position and scroll offset that onDraw reads to place the underline, and it
 * recolours and centres the tab through select when a page is chosen. It then forwards each event
 * to the delegate. setViewPager has to be called after the pager has its adapter, because the tabs
 * are built once from the adapter's count and titles.
 */
package com.android.bsch.lhproject.ui.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab titles of a ViewPager (from its adapter's page titles) in a row that scrolls sideways when
 * it is wider than the screen and otherwise shares the width. The current tab is red and
 * underlined; the line follows the pager's scrolling. A tap on a tab selects its page and is
 * reported as a single click; a second tap on the same tab within 300 ms as a double click.
 * Page events are passed on to the listener given to setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED = Color.parseColor("#E53935");
    private static final int NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabs;
    private final Paint linePaint = new Paint();
    private final int lineHeight;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    private OnPagerTitleItemClickListener titleListener;
    private int position;
    private float offset;
    private long lastTapTime;
    private int lastTapPosition = -1;

    public interface OnPagerTitleItemClickListener {
        void onSingleClickItem(int position);

        void onDoubleClickItem(int position);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches a narrow tab row to the full width so the weight-1 tabs split the space; a row
        // wider than the view scrolls instead.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(SELECTED);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener) {
        titleListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabs.removeAllViews();
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        // A pager without an adapter gets no tabs, and onDraw then returns early.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tapped(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // The strip updates its own state before the delegate hears of each event.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float positionOffset, int positionOffsetPixels) {
                position = p;
                offset = positionOffset;
                invalidate();
                if (delegate != null) {
                    delegate.onPageScrolled(p, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int p) {
                select(p);
                if (delegate != null) {
                    delegate.onPageSelected(p);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        // Starts on the pager's current page with no offset, since no scroll event has arrived
        // yet.
        position = pager.getCurrentItem();
        offset = 0;
        select(position);
    }

    private void tapped(int index) {
        long now = SystemClock.uptimeMillis();
        // Compares against the previous tap on any tab. Taps on tab 2 at 0, 200 and 400 ms report
        // single, double, double, because each tap resets the time.
        boolean twice = index == lastTapPosition && now - lastTapTime < 300;
        lastTapTime = now;
        lastTapPosition = index;
        // If the page changes, the pager fires onPageSelected, which recolours the tabs and
        // scrolls to the chosen one.
        pager.setCurrentItem(index);
        if (titleListener != null) {
            if (twice) {
                titleListener.onDoubleClickItem(index);
            } else {
                titleListener.onSingleClickItem(index);
            }
        }
    }

    private void select(int p) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == p ? SELECTED : NORMAL);
        }
        View tab = tabs.getChildAt(p);
        if (tab != null) {
            // Centres the tab: in a 1080 px strip, a 200 px tab at left 900 scrolls to 900 − 440 =
            // 460. Tabs near the start clamp to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabs.getChildAt(position + 1);
        // Between pages, both ends of the line move linearly toward the next tab. At offset 0.5
        // the line runs from midway between the two left edges to midway between the two right
        // edges.
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), linePaint);
    }
}
