/*
 * Connects a NewOilPay activity to its inflated layout. bind looks up each required view by id,
 * stores it in the matching activity field and, for the clickable views, forwards clicks to the
 * activity's single onClick method. unbind later nulls every field that bind filled, so the
 * activity stops holding those views. bind must run before the activity touches any of these
 * fields, and the two methods have to be kept in step whenever a bound view is added or removed.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * Generic over T so the same binder serves NewOilPay and any subclass of it; it writes the
 * activity's package-private fields directly, which only works because it sits in the same
 * package.
 */
public class NewOilPay$$ViewBinder<T extends com.android.bsch.lhproject.activity.ordrerconfir.NewOilPay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment replaces the previous view before
    // the next field or listener is set up.
    View view;
    // findRequiredView throws, with the description text in its message, when the id is not in the
    // layout, so a missing view stops binding at that point instead of leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.pay_weixing, "field 'payweixing' and method 'onClick'");
    target.payweixing = finder.castView(view, R.id.pay_weixing, "field 'payweixing'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handed on, so a fast double tap on a payment row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_to_pay, "field 'alipay_to_pay' and method 'onClick'");
    target.alipay_to_pay = finder.castView(view, R.id.alipay_to_pay, "field 'alipay_to_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.unionpay_to_pay, "field 'unionpay_to_pay' and method 'onClick'");
    target.unionpay_to_pay = finder.castView(view, R.id.unionpay_to_pay, "field 'unionpay_to_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // edit_tv and linear_news are only stored and get no click listener; the activity hides both
    // of them during its set-up.
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    view = finder.findRequiredView(source, R.id.linear_news, "field 'linearNews'");
    target.linearNews = finder.castView(view, R.id.linear_news, "field 'linearNews'");
    view = finder.findRequiredView(source, R.id.yue_to_pay, "field 'yue_to_pay' and method 'onClick'");
    target.yue_to_pay = finder.castView(view, R.id.yue_to_pay, "field 'yue_to_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.psd_ly, "field 'psd_ly'");
    target.psd_ly = finder.castView(view, R.id.psd_ly, "field 'psd_ly'");
    view = finder.findRequiredView(source, R.id.type_ly, "field 'type_ly'");
    target.type_ly = finder.castView(view, R.id.type_ly, "field 'type_ly'");
    view = finder.findRequiredView(source, R.id.payment_money_tv, "field 'payment_money_tv' and method 'onClick'");
    target.payment_money_tv = finder.castView(view, R.id.payment_money_tv, "field 'payment_money_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The keypad grid and the six password boxes are only stored here; the activity attaches its
    // own item-click and text-change handlers to them.
    view = finder.findRequiredView(source, R.id.gv_keybord, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_keybord, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'");
    target.tvPass1 = finder.castView(view, R.id.tv_pass1, "field 'tvPass1'");
    view = finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'");
    target.tvPass2 = finder.castView(view, R.id.tv_pass2, "field 'tvPass2'");
    view = finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'");
    target.tvPass3 = finder.castView(view, R.id.tv_pass3, "field 'tvPass3'");
    view = finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'");
    target.tvPass4 = finder.castView(view, R.id.tv_pass4, "field 'tvPass4'");
    view = finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'");
    target.tvPass5 = finder.castView(view, R.id.tv_pass5, "field 'tvPass5'");
    view = finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'");
    target.tvPass6 = finder.castView(view, R.id.tv_pass6, "field 'tvPass6'");
    view = finder.findRequiredView(source, R.id.blumoney, "field 'blumoney'");
    target.blumoney = finder.castView(view, R.id.blumoney, "field 'blumoney'");
    // ll_bar and back_img are wired for clicks only and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ll_bar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the eighteen fields assigned in bind; the click listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.payweixing = null;
    target.alipay_to_pay = null;
    target.unionpay_to_pay = null;
    target.titleTv = null;
    target.editTv = null;
    target.linearNews = null;
    target.yue_to_pay = null;
    target.psd_ly = null;
    target.type_ly = null;
    target.payment_money_tv = null;
    target.gridView = null;
    target.tvPass1 = null;
    target.tvPass2 = null;
    target.tvPass3 = null;
    target.tvPass4 = null;
    target.tvPass5 = null;
    target.tvPass6 = null;
    target.blumoney = null;
  }
}
