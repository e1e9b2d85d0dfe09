/*
 * Wires each view field of a VideoHolder to its view in the row layout, and clears those fields
 * again. bind looks up twelve views by id in the source and casts each one to the type of its
 * field. unbind sets the same twelve fields to null, so after unbind the holder keeps no view
 * references.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * ButterKnife finds this class from the holder's class name plus the $$ViewBinder suffix, and it
 * works for VideoHolder or any subtype T.
 */
public class VideoHolder$$ViewBinder<T extends VideoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each cast stores it into a field before the
        // next lookup overwrites it, so the steps do not depend on each other's order.
        View view;
        // findRequiredView fails with the quoted field description when the id is not in the
        // inflated row, so every id listed here must exist in the layout. castView then converts
        // the view to the field's declared type, such as RoundedImageView for this first field.
        view = finder.findRequiredView(source, R.id.service_provider_img, "field 'serviceProviderImg'");
        target.serviceProviderImg = finder.castView(view, R.id.service_provider_img, "field 'serviceProviderImg'");
        view = finder.findRequiredView(source, R.id.service_provider_name_tv, "field 'serviceProviderNameTv'");
        target.serviceProviderNameTv = finder.castView(view, R.id.service_provider_name_tv, "field 'serviceProviderNameTv'");
        view = finder.findRequiredView(source, R.id.service_provider_title_tv, "field 'serviceProviderTitleTv'");
        target.serviceProviderTitleTv = finder.castView(view, R.id.service_provider_title_tv, "field 'serviceProviderTitleTv'");
        view = finder.findRequiredView(source, R.id.service_provider_address_tv, "field 'serviceProviderAddressTv'");
        target.serviceProviderAddressTv = finder.castView(view, R.id.service_provider_address_tv, "field 'serviceProviderAddressTv'");
        view = finder.findRequiredView(source, R.id.serivice_num, "field 'serivice_num'");
        target.serivice_num = finder.castView(view, R.id.serivice_num, "field 'serivice_num'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.good_pro, "field 'good_pro'");
        target.good_pro = finder.castView(view, R.id.good_pro, "field 'good_pro'");
        view = finder.findRequiredView(source, R.id.good_num, "field 'good_num'");
        target.good_num = finder.castView(view, R.id.good_num, "field 'good_num'");
        view = finder.findRequiredView(source, R.id.go_btn, "field 'go_btn'");
        target.go_btn = finder.castView(view, R.id.go_btn, "field 'go_btn'");
        view = finder.findRequiredView(source, R.id.call, "field 'call'");
        target.call = finder.castView(view, R.id.call, "field 'call'");
        view = finder.findRequiredView(source, R.id.loc_btn, "field 'loc_btn'");
        target.loc_btn = finder.castView(view, R.id.loc_btn, "field 'loc_btn'");
        view = finder.findRequiredView(source, R.id.hm_img1, "field 'hm_img1'");
        target.hm_img1 = finder.castView(view, R.id.hm_img1, "field 'hm_img1'");
    }

    @Override
    public void unbind(T target) {
        // This list must name the same fields as bind so that no view stays referenced. A new
        // @Bind field in VideoHolder needs a line in both methods.
        target.serviceProviderImg = null;
        target.serviceProviderNameTv = null;
        target.serviceProviderTitleTv = null;
        target.serviceProviderAddressTv = null;
        target.serivice_num = null;
        target.time = null;
        target.good_pro = null;
        target.good_num = null;
        target.go_btn = null;
        target.call = null;
        target.loc_btn = null;
        target.hm_img1 = null;
    }
}
