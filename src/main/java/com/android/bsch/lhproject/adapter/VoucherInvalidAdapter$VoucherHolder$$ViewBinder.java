/*
 * Fills the thirteen view fields of VoucherInvalidAdapter.VoucherHolder from an inflated voucher
 * row, and clears them again. bind looks up each id in source through the Finder and casts the
 * view to the field's declared type. unbind sets the same fields back to null. A holder must be
 * bound before bindView reads its fields. Any field added to VoucherHolder needs a matching lookup
 * pair here and a null assignment in unbind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VoucherInvalidAdapter$VoucherHolder$$ViewBinder<T extends VoucherInvalidAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One scratch reference is reused for every lookup, and each findRequiredView result is
        // used only by the castView on the following line.
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // id here must exist in the row layout; castView likewise reports the description when the
        // view's class does not match the field type.
        view = finder.findRequiredView(source, R.id.youtong, "field 'youtong'");
        target.youtong = finder.castView(view, R.id.youtong, "field 'youtong'");
        view = finder.findRequiredView(source, R.id.voucher_car_number, "field 'voucherCarNumber'");
        target.voucherCarNumber = finder.castView(view, R.id.voucher_car_number, "field 'voucherCarNumber'");
        view = finder.findRequiredView(source, R.id.voucher_end_time_view, "field 'voucherEndTimeView'");
        target.voucherEndTimeView = finder.castView(view, R.id.voucher_end_time_view, "field 'voucherEndTimeView'");
        view = finder.findRequiredView(source, R.id.voucher_use_view, "field 'voucherUseView'");
        target.voucherUseView = finder.castView(view, R.id.voucher_use_view, "field 'voucherUseView'");
        view = finder.findRequiredView(source, R.id.voucher_get_time, "field 'voucherGetTime'");
        target.voucherGetTime = finder.castView(view, R.id.voucher_get_time, "field 'voucherGetTime'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.transparent_img, "field 'transparentImg'");
        target.transparentImg = finder.castView(view, R.id.transparent_img, "field 'transparentImg'");
        view = finder.findRequiredView(source, R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'");
        target.tv_itemvouvher_gasnot = finder.castView(view, R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'");
        view = finder.findRequiredView(source, R.id.line_img, "field 'line_img'");
        target.line_img = finder.castView(view, R.id.line_img, "field 'line_img'");
        view = finder.findRequiredView(source, R.id.yyy_lay, "field 'yyy_lay'");
        target.yyy_lay = finder.castView(view, R.id.yyy_lay, "field 'yyy_lay'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num= finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.oil_num, "field 'oil_num'");
        target.oil_num= finder.castView(view, R.id.oil_num, "field 'oil_num'");
        view = finder.findRequiredView(source, R.id.nojh_bg, "field 'nojh_bg'");
        target.nojh_bg= finder.castView(view, R.id.nojh_bg, "field 'nojh_bg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the holder's references to the row's views, so the
        // holder must be bound again before its fields are read.
        target.youtong = null;
        target.voucherCarNumber = null;
        target.voucherEndTimeView = null;
        target.voucherUseView = null;
        target.voucherGetTime = null;
        target.rootView = null;
        target.transparentImg = null;
        target.tv_itemvouvher_gasnot = null;
        target.line_img = null;
        target.yyy_lay = null;
        target.num=null;
        target.oil_num=null;
        target.nojh_bg=null;
    }
}
