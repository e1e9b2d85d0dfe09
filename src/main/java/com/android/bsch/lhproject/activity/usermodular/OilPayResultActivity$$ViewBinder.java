/*
 * Connects OilPayResultActivity's six text fields to views found in the given source. bind looks
 * up each id as a required view, casts it and stores it on the target, and unbind clears the same
 * fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class OilPayResultActivity$$ViewBinder<T extends OilPayResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with a message naming the field if its id is absent, so all six ids must
   * exist in the source's layout; castView converts the view to the field's declared TextView
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.coupon_money_tv, "field 'couponMoneyTv'");
    target.couponMoneyTv = finder.castView(view, R.id.coupon_money_tv, "field 'couponMoneyTv'");
    view = finder.findRequiredView(source, R.id.coupon_money2_tv, "field 'couponMoney2Tv'");
    target.couponMoney2Tv = finder.castView(view, R.id.coupon_money2_tv, "field 'couponMoney2Tv'");
    view = finder.findRequiredView(source, R.id.subsidy_money_tv, "field 'subsidyMoneyTv'");
    target.subsidyMoneyTv = finder.castView(view, R.id.subsidy_money_tv, "field 'subsidyMoneyTv'");
    view = finder.findRequiredView(source, R.id.cash_money_tv, "field 'cashMoneyTv'");
    target.cashMoneyTv = finder.castView(view, R.id.cash_money_tv, "field 'cashMoneyTv'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
  }

  /**
   * Sets all six fields assigned in bind back to null, so the target no longer holds these views
   * after this call.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.couponMoneyTv = null;
    target.couponMoney2Tv = null;
    target.subsidyMoneyTv = null;
    target.cashMoneyTv = null;
    target.payType = null;
  }
}
