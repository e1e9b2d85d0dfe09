/*
 * Connects a CardListAdapter.VoucherHolder to the views of one voucher row, and later disconnects
 * it. bind looks up each resource id inside the source view, checks the view's class against the
 * field type, and stores it in the matching holder field. unbind sets every one of those fields
 * back to null. bind has to run before the adapter reads any holder field, and unbind must come
 * after the last use of the views. The set of fields and ids has to match the @Bind annotations in
 * VoucherHolder and the row layout.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * T is bounded by VoucherHolder, so this binder can fill VoucherHolder itself or any subclass of
 * it. The field names in the body must exist on that type.
 */
public class CardListAdapter$VoucherHolder$$ViewBinder<T extends CardListAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted "field '...'" text is used only in the exception message, so a failed lookup
        // names the holder field that could not be filled.
        target.voucherCarNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voucher_car_number, "field 'voucherCarNumber'"), R.id.voucher_car_number, "field 'voucherCarNumber'");
        target.tv_itemvouvher_gasnot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'"), R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'");
        target.voucherEndTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voucher_end_time_view, "field 'voucherEndTimeView'"), R.id.voucher_end_time_view, "field 'voucherEndTimeView'");
        target.voucherUseView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voucher_use_view, "field 'voucherUseView'"), R.id.voucher_use_view, "field 'voucherUseView'");
        target.voucherGetTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voucher_get_time, "field 'voucherGetTime'"), R.id.voucher_get_time, "field 'voucherGetTime'");
        target.voucher_un_reg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voucher_un_reg, "field 'voucher_un_reg'"), R.id.voucher_un_reg, "field 'voucher_un_reg'");
        // rootView, red_root_view, duihuan_root_view and oil_root_view are the panels the adapter
        // switches between, so all four must be present in the same row layout.
        target.rootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'");
        target.oil_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.oil_num, "field 'oil_num'"), R.id.oil_num, "field 'oil_num'");
        target.nojh_bg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.nojh_bg, "field 'nojh_bg'"), R.id.nojh_bg, "field 'nojh_bg'");
        // transparentImg and transparentImg1 use separate ids. The adapter shows one or the other
        // depending on voucher type, so neither lookup can be dropped.
        target.transparentImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.transparent_img, "field 'transparentImg'"), R.id.transparent_img, "field 'transparentImg'");
        target.transparentImg1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.transparent_img1, "field 'transparentImg1'"), R.id.transparent_img1, "field 'transparentImg1'");
        target.youtong = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.youtong, "field 'youtong'"), R.id.youtong, "field 'youtong'");
        target.line_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.line_img, "field 'line_img'"), R.id.line_img, "field 'line_img'");
        target.status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
        target.yyy_lay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.yyy_lay, "field 'yyy_lay'"), R.id.yyy_lay, "field 'yyy_lay'");
        target.num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
        target.copy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.copy, "field 'copy'"), R.id.copy, "field 'copy'");
        target.wx_gz = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.wx_gz, "field 'wx_gz'"), R.id.wx_gz, "field 'wx_gz'");
        target.bgb_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bgb_image, "field 'bgb_image'"), R.id.bgb_image, "field 'bgb_image'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.red_voucher_get_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.red_voucher_get_time, "field 'red_voucher_get_time'"), R.id.red_voucher_get_time, "field 'red_voucher_get_time'");
        target.car_voucher_get_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_voucher_get_time, "field 'car_voucher_get_time'"), R.id.car_voucher_get_time, "field 'car_voucher_get_time'");
        target.red_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.red_num, "field 'red_num'"), R.id.red_num, "field 'red_num'");
        target.license = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.license, "field 'license'"), R.id.license, "field 'license'");
        target.red_root_view = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.red_root_view, "field 'red_root_view'"), R.id.red_root_view, "field 'red_root_view'");
        target.red_voucher_use_view = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.red_voucher_use_view, "field 'red_voucher_use_view'"), R.id.red_voucher_use_view, "field 'red_voucher_use_view'");
        target.red_line_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.red_line_img, "field 'red_line_img'"), R.id.red_line_img, "field 'red_line_img'");
        target.yuanicon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.yuanicon, "field 'yuanicon'"), R.id.yuanicon, "field 'yuanicon'");
        target.duihuan_root_view = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.duihuan_root_view, "field 'duihuan_root_view'"), R.id.duihuan_root_view, "field 'duihuan_root_view'");
        target.value_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.value_num, "field 'value_num'"), R.id.value_num, "field 'value_num'");
        target.code = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
        target.duihuan_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.duihuan_status, "field 'duihuan_status'"), R.id.duihuan_status, "field 'duihuan_status'");
        target.oil_root_view = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.oil_root_view, "field 'oil_root_view'"), R.id.oil_root_view, "field 'oil_root_view'");
        // The statements run in order. If any lookup throws, the fields after it stay unset. The
        // layout must therefore contain all 34 ids for the holder to be usable.
        target.deduction_oil_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.deduction_oil_price, "field 'deduction_oil_price'"), R.id.deduction_oil_price, "field 'deduction_oil_price'");
    }

    @Override
    public void unbind(T target) {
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
        target.transparentImg1 = null;
        target.youtong = null;
        target.line_img = null;
        target.status = null;
        target.yyy_lay = null;
        target.num = null;
        target.copy = null;
        target.wx_gz = null;
        target.bgb_image = null;
        target.title = null;
        target.red_voucher_get_time = null;
        target.car_voucher_get_time = null;
        target.red_num = null;
        target.license = null;
        target.red_root_view = null;
        target.red_voucher_use_view = null;
        target.red_line_img = null;
        target.yuanicon = null;
        target.duihuan_root_view = null;
        target.value_num = null;
        target.code = null;
        target.duihuan_status = null;
        target.oil_root_view = null;
        target.deduction_oil_price = null;
    }
}
