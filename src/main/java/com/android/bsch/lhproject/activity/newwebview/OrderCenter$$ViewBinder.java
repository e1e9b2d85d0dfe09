/*
 * Binds OrderCenter's views after its layout is inflated. title_tv, error and web are looked up as
 * required views and stored in the activity's fields. Clicks on error and backbutton are forwarded
 * to OrderCenter.onClick through a debouncing listener. unbind nulls the three fields but leaves
 * the click listeners on the views.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class OrderCenter$$ViewBinder<T extends OrderCenter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.error, "field 'error' and method 'onClick'");
        target.error = finder.castView(view, R.id.error, "field 'error'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.web = finder.castView((View) finder.findRequiredView(source, R.id.web, "field 'web'"), R.id.web, "field 'web'");
        // backbutton has no field; it is looked up only to attach the click listener, and
        // findRequiredView fails if the layout lacks it.
        view = (View) finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title_tv = null;
        target.error = null;
        target.web = null;
    }
}
