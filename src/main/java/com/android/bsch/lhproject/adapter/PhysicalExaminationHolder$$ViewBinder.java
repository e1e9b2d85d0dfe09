/*
 * Butter Knife binder for PhysicalExaminationHolder. bind looks up each of the seven views by id
 * inside source, casts it to the field's type and stores it on the holder. unbind clears the same
 * fields so the holder no longer references the views.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class PhysicalExaminationHolder$$ViewBinder<T extends PhysicalExaminationHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the string names the
        // field in that error. castView uses the same string if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.default_select, "field 'defaultSelect'");
        target.defaultSelect = finder.castView(view, R.id.default_select, "field 'defaultSelect'");
        view = finder.findRequiredView(source, R.id.default_select_linear, "field 'defaultSelectLinear'");
        target.defaultSelectLinear = finder.castView(view, R.id.default_select_linear, "field 'defaultSelectLinear'");
        view = finder.findRequiredView(source, R.id.distance_tv, "field 'distanceTv'");
        target.distanceTv = finder.castView(view, R.id.distance_tv, "field 'distanceTv'");
        view = finder.findRequiredView(source, R.id.service_name_tv, "field 'serviceNameTv'");
        target.serviceNameTv = finder.castView(view, R.id.service_name_tv, "field 'serviceNameTv'");
        view = finder.findRequiredView(source, R.id.service_phone_tv, "field 'servicePhoneTv'");
        target.servicePhoneTv = finder.castView(view, R.id.service_phone_tv, "field 'servicePhoneTv'");
        view = finder.findRequiredView(source, R.id.service_address_tv, "field 'serviceAddressTv'");
        target.serviceAddressTv = finder.castView(view, R.id.service_address_tv, "field 'serviceAddressTv'");
        view = finder.findRequiredView(source, R.id.xuanzhong, "field 'xuanzhong'");
        target.xuanzhong = finder.castView(view, R.id.xuanzhong, "field 'xuanzhong'");
    }

    @Override
    public void unbind(T target) {
        // Must clear the same fields that bind sets, so each view is released.
        target.defaultSelect = null;
        target.defaultSelectLinear = null;
        target.distanceTv = null;
        target.serviceNameTv = null;
        target.servicePhoneTv = null;
        target.serviceAddressTv = null;
        target.xuanzhong = null;
    }
}
