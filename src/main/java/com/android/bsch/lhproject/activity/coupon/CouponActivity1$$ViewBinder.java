/*
 * Binds CouponActivity1's confirm TextView and XRecyclerView to the layout by id, where the
 * Finder's findRequiredView fails if either view is missing. Confirm clicks go through a
 * debouncing listener to the activity's OnClick. unbind clears both fields so the activity no
 * longer holds the views.
 */
package com.android.bsch.lhproject.activity.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CouponActivity1$$ViewBinder<T extends CouponActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
        target.confirm = (TextView) finder.castView(view, R.id.confirm, "field 'confirm'");
        // ButterKnife's debouncing listener ignores repeat taps that arrive before the next frame,
        // so a quick double tap on confirm calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.xrecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'"), R.id.xrecycler_view, "field 'xrecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.confirm = null;
        target.xrecyclerView = null;
    }
}
