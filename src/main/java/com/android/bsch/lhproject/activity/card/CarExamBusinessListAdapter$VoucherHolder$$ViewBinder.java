/*
 * Fills the ten view fields of a CarExamBusinessListAdapter.VoucherHolder from a row view, and
 * clears them again. bind looks up each id in source through ButterKnife's Finder and casts the
 * view to the field's type. unbind nulls the same fields so the holder no longer points at the
 * views. Every id must exist in the adapter's row layout with the matching view type.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CarExamBusinessListAdapter$VoucherHolder$$ViewBinder<T extends CarExamBusinessListAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field description is the text ButterKnife reports if the id is missing from
        // source or the view cannot be cast.
        target.serviceProviderImg = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_img, "field 'serviceProviderImg'"), R.id.service_provider_img, "field 'serviceProviderImg'");
        target.serviceProviderNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_name_tv, "field 'serviceProviderNameTv'"), R.id.service_provider_name_tv, "field 'serviceProviderNameTv'");
        target.serviceProviderAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_address_tv, "field 'serviceProviderAddressTv'"), R.id.service_provider_address_tv, "field 'serviceProviderAddressTv'");
        // The view with id tv_upper must be an ImageView here, because the adapter sets its
        // background and click listener through this field.
        target.tv_upper = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upper, "field 'tv_upper'"), R.id.tv_upper, "field 'tv_upper'");
        target.time = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.serviceProviderTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_title_tv, "field 'serviceProviderTitleTv'"), R.id.service_provider_title_tv, "field 'serviceProviderTitleTv'");
        target.go_btn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.go_btn, "field 'go_btn'"), R.id.go_btn, "field 'go_btn'");
        target.call = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.call, "field 'call'"), R.id.call, "field 'call'");
        target.loc_btn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.loc_btn, "field 'loc_btn'"), R.id.loc_btn, "field 'loc_btn'");
        target.service = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.service, "field 'service'"), R.id.service, "field 'service'");
    }

    @Override
    public void unbind(T target) {
        target.serviceProviderImg = null;
        target.serviceProviderNameTv = null;
        target.serviceProviderAddressTv = null;
        target.tv_upper = null;
        target.time = null;
        target.serviceProviderTitleTv = null;
        target.go_btn = null;
        target.call = null;
        target.loc_btn = null;
        target.service = null;
    }
}
