/*
 * Binds the voucher row holder's view fields to the views in a row layout, and clears them again.
 * In bind, each field is looked up by its resource ID under the given source and then cast to the
 * field's declared widget type. The quoted field name travels with each lookup and cast so that a
 * failure can report which field it was for. Unbind sets the same fields back to null. Bind
 * therefore has to run on a holder before the adapter reads any of these fields.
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
 * The type parameter accepts the holder or any subclass of it, so one binder can fill any of them
 * through direct field writes.
 */
public class InValidCardListAdapter$VoucherHolder$$ViewBinder<T extends InValidCardListAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every one of the 24 holder fields is assigned here. The finder decides how source is searched,
   * and the fields are written in place on target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, since each view is only needed until it is cast
    // and stored.
    View view;
    // ButterKnife's findRequiredView fails instead of returning null when the ID is absent from
    // the layout, so a row layout without any one of these IDs cannot be bound at all.
    view = finder.findRequiredView(source, R.id.voucher_car_number, "field 'voucherCarNumber'");
    // castView fails if the found view is not the declared widget type; the field name string
    // makes that error point to the field.
    target.voucherCarNumber = (TextView) finder.castView(view, R.id.voucher_car_number, "field 'voucherCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'");
    target.tv_itemvouvher_gasnot = (TextView) finder.castView(view, R.id.tv_itemvouvher_gasnot, "field 'tv_itemvouvher_gasnot'");
    view = finder.findRequiredView(source, R.id.voucher_end_time_view, "field 'voucherEndTimeView'");
    target.voucherEndTimeView = (TextView) finder.castView(view, R.id.voucher_end_time_view, "field 'voucherEndTimeView'");
    view = finder.findRequiredView(source, R.id.voucher_use_view, "field 'voucherUseView'");
    target.voucherUseView = (TextView) finder.castView(view, R.id.voucher_use_view, "field 'voucherUseView'");
    view = finder.findRequiredView(source, R.id.voucher_get_time, "field 'voucherGetTime'");
    target.voucherGetTime = (TextView) finder.castView(view, R.id.voucher_get_time, "field 'voucherGetTime'");
    view = finder.findRequiredView(source, R.id.voucher_un_reg, "field 'voucher_un_reg'");
    target.voucher_un_reg = (TextView) finder.castView(view, R.id.voucher_un_reg, "field 'voucher_un_reg'");
    // The root_view and red_root_view layouts are the two alternative card bodies that the adapter
    // switches between for each row.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = (RelativeLayout) finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.oil_num, "field 'oil_num'");
    target.oil_num = (TextView) finder.castView(view, R.id.oil_num, "field 'oil_num'");
    view = finder.findRequiredView(source, R.id.nojh_bg, "field 'nojh_bg'");
    target.nojh_bg = (RelativeLayout) finder.castView(view, R.id.nojh_bg, "field 'nojh_bg'");
    view = finder.findRequiredView(source, R.id.transparent_img, "field 'transparentImg'");
    target.transparentImg = (ImageView) finder.castView(view, R.id.transparent_img, "field 'transparentImg'");
    view = finder.findRequiredView(source, R.id.youtong, "field 'youtong'");
    target.youtong = (ImageView) finder.castView(view, R.id.youtong, "field 'youtong'");
    view = finder.findRequiredView(source, R.id.line_img, "field 'line_img'");
    target.line_img = (ImageView) finder.castView(view, R.id.line_img, "field 'line_img'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.yyy_lay, "field 'yyy_lay'");
    target.yyy_lay = (LinearLayout) finder.castView(view, R.id.yyy_lay, "field 'yyy_lay'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.bgb_image, "field 'bgb_image'");
    target.bgb_image = (ImageView) finder.castView(view, R.id.bgb_image, "field 'bgb_image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.red_voucher_get_time, "field 'red_voucher_get_time'");
    target.red_voucher_get_time = (TextView) finder.castView(view, R.id.red_voucher_get_time, "field 'red_voucher_get_time'");
    view = finder.findRequiredView(source, R.id.red_num, "field 'red_num'");
    target.red_num = (TextView) finder.castView(view, R.id.red_num, "field 'red_num'");
    view = finder.findRequiredView(source, R.id.license, "field 'license'");
    target.license = (TextView) finder.castView(view, R.id.license, "field 'license'");
    view = finder.findRequiredView(source, R.id.red_root_view, "field 'red_root_view'");
    target.red_root_view = (RelativeLayout) finder.castView(view, R.id.red_root_view, "field 'red_root_view'");
    view = finder.findRequiredView(source, R.id.red_voucher_use_view, "field 'red_voucher_use_view'");
    target.red_voucher_use_view = (TextView) finder.castView(view, R.id.red_voucher_use_view, "field 'red_voucher_use_view'");
    view = finder.findRequiredView(source, R.id.red_line_img, "field 'red_line_img'");
    target.red_line_img = (ImageView) finder.castView(view, R.id.red_line_img, "field 'red_line_img'");
    view = finder.findRequiredView(source, R.id.yuanicon, "field 'yuanicon'");
    target.yuanicon = (TextView) finder.castView(view, R.id.yuanicon, "field 'yuanicon'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder no longer points at the
   * views. After this call, any read of these fields in the adapter gets null.
   */
  @Override public void unbind(T target) {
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
    target.bgb_image = null;
    target.title = null;
    target.red_voucher_get_time = null;
    target.red_num = null;
    target.license = null;
    target.red_root_view = null;
    target.red_voucher_use_view = null;
    target.red_line_img = null;
    target.yuanicon = null;
  }
}
