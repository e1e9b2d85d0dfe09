/*
 * Copies view references from an inflated voucher row into the fields of a VoucherHolder, and
 * clears them again. bind looks up each of fifteen layout ids in source through the Finder, casts
 * the found view to the field's declared type and stores it on the target. unbind sets the same
 * fifteen fields back to null. bind must run before any code reads the holder's fields, and after
 * unbind those fields hold null until bind runs again. The quoted strings only name the field in
 * error messages.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * Type parameter T lets the same binder fill any subclass of VoucherHolder, since only the fields
 * declared there are touched.
 */
public class VoucherAdapter$VoucherHolder$$ViewBinder<T extends VoucherAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is stored on the target
        // right after its cast.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so a row layout missing any of these ids can't be bound at all.
        view = finder.findRequiredView(source, R.id.voucher_car_number, "field 'voucherCarNumber'");
        // castView converts to the declared type of the target field; a view of another type makes
        // binding fail here, naming the same field.
        target.voucherCarNumber = finder.castView(view, R.id.voucher_car_number, "field 'voucherCarNumber'");
        view = finder.findRequiredView(source, R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'");
        target.tv_itemvouvher_gasnot = finder.castView(view, R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'");
        view = finder.findRequiredView(source, R.id.voucher_end_time_view, "field 'voucherEndTimeView'");
        target.voucherEndTimeView = finder.castView(view, R.id.voucher_end_time_view, "field 'voucherEndTimeView'");
        view = finder.findRequiredView(source, R.id.voucher_use_view, "field 'voucherUseView'");
        target.voucherUseView = finder.castView(view, R.id.voucher_use_view, "field 'voucherUseView'");
        view = finder.findRequiredView(source, R.id.voucher_get_time, "field 'voucherGetTime'");
        target.voucherGetTime = finder.castView(view, R.id.voucher_get_time, "field 'voucherGetTime'");
        view = finder.findRequiredView(source, R.id.voucher_un_reg, "field 'voucher_un_reg'");
        target.voucher_un_reg = finder.castView(view, R.id.voucher_un_reg, "field 'voucher_un_reg'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.oil_num, "field 'oil_num'");
        target.oil_num = finder.castView(view, R.id.oil_num, "field 'oil_num'");
        view = finder.findRequiredView(source, R.id.nojh_bg, "field 'nojh_bg'");
        target.nojh_bg = finder.castView(view, R.id.nojh_bg, "field 'nojh_bg'");
        view = finder.findRequiredView(source, R.id.transparent_img, "field 'transparentImg'");
        target.transparentImg = finder.castView(view, R.id.transparent_img, "field 'transparentImg'");
        view = finder.findRequiredView(source, R.id.youtong, "field 'youtong'");
        target.youtong = finder.castView(view, R.id.youtong, "field 'youtong'");
        view = finder.findRequiredView(source, R.id.line_img, "field 'line_img'");
        target.line_img = finder.castView(view, R.id.line_img, "field 'line_img'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.yyy_lay, "field 'yyy_lay'");
        target.yyy_lay = finder.castView(view, R.id.yyy_lay, "field 'yyy_lay'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
    }

    /**
     * Must list the same fields that bind fills; a field left out here keeps pointing at the old
     * row's view.
     */
    @Override
    public void unbind(T target) {
        // Dropping every reference means the holder no longer keeps the row's views reachable.
        target.voucherCarNumber = null;
        target.tv_itemvouvher_gasnot = null;
        target.voucherEndTimeView = null;
        target.voucherUseView = null;
        target.voucherGetTime = null;
        target.voucher_un_reg = null;
        target.rootView = null;
        target.oil_num = null;
        target.nojh_bg = null;
        target.transparentImg = null;
        target.youtong = null;
        target.line_img = null;
        target.status = null;
        target.yyy_lay = null;
        target.num = null;
    }
}
