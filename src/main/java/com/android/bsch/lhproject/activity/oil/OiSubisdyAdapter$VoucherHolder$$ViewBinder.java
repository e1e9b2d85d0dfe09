/*
 * Generated ButterKnife binder that fills the six view fields of the voucher holder from its row
 * layout and clears them again. bind looks up each id with findRequiredView, which raises an error
 * naming the field if the id is absent, then casts the view to the field's declared type. unbind
 * nulls the same six fields so the holder stops referencing the row's views.
 */
package com.android.bsch.lhproject.activity.oil;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class OiSubisdyAdapter$VoucherHolder$$ViewBinder<T extends OiSubisdyAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The quoted strings only label the field in the error raised when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_coupon, "field 'card_coupon'");
    target.card_coupon = finder.castView(view, R.id.card_coupon, "field 'card_coupon'");
    view = finder.findRequiredView(source, R.id.tv_upper, "field 'tv_upper'");
    target.tv_upper = finder.castView(view, R.id.tv_upper, "field 'tv_upper'");
    view = finder.findRequiredView(source, R.id.transparent_img, "field 'transparent_img'");
    target.transparent_img = finder.castView(view, R.id.transparent_img, "field 'transparent_img'");
    view = finder.findRequiredView(source, R.id.oil_subsidy_img, "field 'oil_subsidy_img'");
    target.oil_subsidy_img = finder.castView(view, R.id.oil_subsidy_img, "field 'oil_subsidy_img'");
    view = finder.findRequiredView(source, R.id.voucher_get_time, "field 'voucherGetTime'");
    target.voucherGetTime = finder.castView(view, R.id.voucher_get_time, "field 'voucherGetTime'");
    view = finder.findRequiredView(source, R.id.voucher_car_number, "field 'voucherCarNumber'");
    target.voucherCarNumber = finder.castView(view, R.id.voucher_car_number, "field 'voucherCarNumber'");
  }

  /**
   * Only references are cleared; bind set no listeners, so there are none to remove.
   */
  @Override public void unbind(T target) {
    target.card_coupon = null;
    target.tv_upper = null;
    target.transparent_img = null;
    target.oil_subsidy_img = null;
    target.voucherGetTime = null;
    target.voucherCarNumber = null;
  }
}
