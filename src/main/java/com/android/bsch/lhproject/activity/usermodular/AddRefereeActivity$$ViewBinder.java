/*
 * Connects AddRefereeActivity's phone and txt_sg fields to their views and sends clicks on five
 * views (back, dele_phone, confirm, scan_btn, gotj) to the activity's single onClick, which tells
 * them apart by view id. bind looks up every view with findRequiredView, so a layout without one
 * of these ids fails at bind time instead of leaving a null field. unbind clears only the two
 * fields and leaves the click listeners on the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class AddRefereeActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.AddRefereeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string passed with each lookup names the field or method, so a failed lookup can
        // report which binding needed the view.
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.txt_sg, "field 'txt_sg'");
        target.txt_sg = finder.castView(view, R.id.txt_sg, "field 'txt_sg'");
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // Each of the five listeners forwards to the same target.onClick; the debouncing listener
        // drops rapid repeated clicks, so a double tap on confirm does not fire two bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dele_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scan_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gotj, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the injected fields are cleared; the views keep their listeners, which still hold
        // the target.
        target.phone = null;
        target.txt_sg = null;
    }
}
