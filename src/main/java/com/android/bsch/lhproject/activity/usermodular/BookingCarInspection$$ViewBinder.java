/*
 * Wires the booking-inspection screen's views to the fields of BookingCarInspection and routes its
 * buttons to that activity's single onClick. bind runs in one pass over the source: ten ids are
 * looked up and cast into view fields, then five more ids only receive click listeners, and each
 * listener forwards to target.onClick. unbind later drops the ten field references.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class BookingCarInspection$$ViewBinder<T extends BookingCarInspection> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps: findRequiredView looks the id up in source and fails with
        // the quoted field name if it is absent, then castView converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.lincense, "field 'lincense'");
        target.lincense = finder.castView(view, R.id.lincense, "field 'lincense'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phonr, "field 'phonr'");
        target.phonr = finder.castView(view, R.id.phonr, "field 'phonr'");
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
        target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
        view = finder.findRequiredView(source, R.id.star, "field 'star'");
        target.star = finder.castView(view, R.id.star, "field 'star'");
        view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
        target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        // The five clickable ids get no fields. Each one only receives a listener, and every
        // listener hands the clicked view to the same target.onClick, which tells them apart by
        // id.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener ignores a second click delivered before it re-enables itself,
        // so a fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.navigation, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_login_bt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the ten view fields are cleared here; the listeners set in bind stay on their
        // views.
        target.title_tv = null;
        target.lincense = null;
        target.name = null;
        target.phonr = null;
        target.head = null;
        target.shop_name = null;
        target.star = null;
        target.layout1 = null;
        target.distance = null;
        target.address = null;
    }
}
