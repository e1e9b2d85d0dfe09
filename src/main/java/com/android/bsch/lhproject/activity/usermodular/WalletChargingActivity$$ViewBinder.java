/*
 * Connects WalletChargingActivity's view fields to the inflated layout and sends their clicks to
 * its OnClick method. bind looks up each id in source with findRequiredView, casts the view into
 * the matching field of target, and attaches a click listener to five of the views. unbind sets
 * the same eleven fields back to null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class WalletChargingActivity$$ViewBinder<T extends WalletChargingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its cast
    // and before the next lookup reassigns the variable.
    View view;
    view = finder.findRequiredView(source, R.id.backbutton, "field 'backbutton'");
    target.backbutton = finder.castView(view, R.id.backbutton, "field 'backbutton'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.charging_text_view, "field 'chargingTextView'");
    target.chargingTextView = finder.castView(view, R.id.charging_text_view, "field 'chargingTextView'");
    // The description names both the field and the method, so a failed lookup reports both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.unionpay_to_pay, "field 'unionpayToPay' and method 'OnClick'");
    target.unionpayToPay = finder.castView(view, R.id.unionpay_to_pay, "field 'unionpayToPay'");
    // The ButterKnife debouncing listener filters out rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same OnClick, which chooses what to do by switching on the
        // clicked view's id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_to_pay, "field 'alipayToPay' and method 'OnClick'");
    target.alipayToPay = finder.castView(view, R.id.alipay_to_pay, "field 'alipayToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_weixing, "field 'payWeixing' and method 'OnClick'");
    target.payWeixing = finder.castView(view, R.id.pay_weixing, "field 'payWeixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The bank card row is wired to OnClick like the other rows, but there it only opens a notice
    // dialog.
    view = finder.findRequiredView(source, R.id.pay_bank_card, "field 'payBankCard' and method 'OnClick'");
    target.payBankCard = finder.castView(view, R.id.pay_bank_card, "field 'payBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The three radios get no listener here; radioCheck sets their checked state when a payment
    // row is tapped.
    view = finder.findRequiredView(source, R.id.unionpay_radio, "field 'unionpayRadio'");
    target.unionpayRadio = finder.castView(view, R.id.unionpay_radio, "field 'unionpayRadio'");
    view = finder.findRequiredView(source, R.id.alipay_radio, "field 'alipayRadio'");
    target.alipayRadio = finder.castView(view, R.id.alipay_radio, "field 'alipayRadio'");
    view = finder.findRequiredView(source, R.id.weixin_radio, "field 'weixinRadio'");
    target.weixinRadio = finder.castView(view, R.id.weixin_radio, "field 'weixinRadio'");
    view = finder.findRequiredView(source, R.id.chargng_button, "field 'chargngButton' and method 'OnClick'");
    target.chargngButton = finder.castView(view, R.id.chargng_button, "field 'chargngButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * unbind only clears the fields; it does not remove the click listeners already set on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.backbutton = null;
    target.titleTv = null;
    target.chargingTextView = null;
    target.unionpayToPay = null;
    target.alipayToPay = null;
    target.payWeixing = null;
    target.payBankCard = null;
    target.unionpayRadio = null;
    target.alipayRadio = null;
    target.weixinRadio = null;
    target.chargngButton = null;
  }
}
