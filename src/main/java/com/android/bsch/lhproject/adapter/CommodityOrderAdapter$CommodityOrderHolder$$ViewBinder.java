/*
 * Looks up each view a CommodityOrderHolder uses in a source object and stores it in the matching
 * holder field, then clears those fields again on unbind. bind fetches the thirteen views by
 * resource id in a fixed sequence. findRequiredView fails with the quoted field description when
 * no view carries that id, and castView narrows the found view to the field's declared type. The
 * holder fields stay null until bind has run on that holder, so nothing may read them before that.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * The type bound T lets the binder write straight into the holder's package-private fields.
 */
public class CommodityOrderAdapter$CommodityOrderHolder$$ViewBinder<T extends CommodityOrderAdapter.CommodityOrderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single local is reused as a scratch slot for every lookup below.
        View view;
        view = (View) finder.findRequiredView(source, R.id.confirm_recyclerview, "field 'confirmRecyclerview'");
        target.confirmRecyclerview = finder.castView(view, R.id.confirm_recyclerview, "field 'confirmRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.select_distribution_mode, "field 'selectDistributionMode'");
        target.selectDistributionMode = finder.castView(view, R.id.select_distribution_mode, "field 'selectDistributionMode'");
        // viewBottom is declared as a plain View, so the found view is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.viewBottom = view;
        view = (View) finder.findRequiredView(source, R.id.commodity_tv_num, "field 'commodityTvNum'");
        target.commodityTvNum = finder.castView(view, R.id.commodity_tv_num, "field 'commodityTvNum'");
        view = (View) finder.findRequiredView(source, R.id.product_type_tv, "field 'productTypeTv'");
        target.productTypeTv = finder.castView(view, R.id.product_type_tv, "field 'productTypeTv'");
        view = (View) finder.findRequiredView(source, R.id.distribution_centre_tv, "field 'distributionCentreTv'");
        target.distributionCentreTv = finder.castView(view, R.id.distribution_centre_tv, "field 'distributionCentreTv'");
        view = (View) finder.findRequiredView(source, R.id.distribution_address_tv, "field 'distributionAddressTv'");
        target.distributionAddressTv = finder.castView(view, R.id.distribution_address_tv, "field 'distributionAddressTv'");
        view = (View) finder.findRequiredView(source, R.id.distribution_mode_tv, "field 'distributionModeTv'");
        target.distributionModeTv = finder.castView(view, R.id.distribution_mode_tv, "field 'distributionModeTv'");
        view = (View) finder.findRequiredView(source, R.id.distribution_linear, "field 'distributionLinear'");
        target.distributionLinear = finder.castView(view, R.id.distribution_linear, "field 'distributionLinear'");
        view = (View) finder.findRequiredView(source, R.id.distribution_phone_tv, "field 'distributionPhoneTv'");
        target.distributionPhoneTv = finder.castView(view, R.id.distribution_phone_tv, "field 'distributionPhoneTv'");
        // CommodityOrderAdapter.bindView attaches click listeners to relat_top and liner_top3, as
        // it does to selectDistributionMode, so the row layout must contain these ids.
        view = (View) finder.findRequiredView(source, R.id.relat_top, "field 'relat_top'");
        target.relat_top = finder.castView(view, R.id.relat_top, "field 'relat_top'");
        view = (View) finder.findRequiredView(source, R.id.liner_top3, "field 'liner_top3'");
        target.liner_top3 = finder.castView(view, R.id.liner_top3, "field 'liner_top3'");
        view = (View) finder.findRequiredView(source, R.id.invoice_tv1, "field 'invoice_tv1'");
        target.invoice_tv1 = finder.castView(view, R.id.invoice_tv1, "field 'invoice_tv1'");
    }

    /**
     * Nulls every field set in bind, in the same sequence, so the holder drops its references to
     * the row's views. Any read of these fields after unbind yields null.
     */
    @Override
    public void unbind(T target) {
        target.confirmRecyclerview = null;
        target.selectDistributionMode = null;
        target.viewBottom = null;
        target.commodityTvNum = null;
        target.productTypeTv = null;
        target.distributionCentreTv = null;
        target.distributionAddressTv = null;
        target.distributionModeTv = null;
        target.distributionLinear = null;
        target.distributionPhoneTv = null;
        target.relat_top = null;
        target.liner_top3 = null;
        target.invoice_tv1 = null;
    }
}
