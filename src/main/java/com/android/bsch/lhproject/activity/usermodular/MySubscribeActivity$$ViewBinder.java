/*
 * Binds MySubscribeActivity's title field and sends clicks on both txt_get and txt_examination to
 * the activity's onClick, passing the clicked view along. unbind clears only titleTv, the single
 * bound field.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class MySubscribeActivity$$ViewBinder<T extends MySubscribeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
        ((View) finder.findRequiredView(source, R.id.txt_get, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Both listeners call the same method, and onClick switches on the passed
                        // view's id to choose the pickup tab or the health-check tab.
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.txt_examination, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
    }
}
