/*
 * Binds the widget fields of a ChargingOilActivity to the views of its inflated layout, and sends
 * clicks on three of those views to the activity's OnClick method. bind looks up each view id
 * through the ButterKnife Finder in the given source, casts the view to the field's declared type
 * and assigns it. unbind later sets the same fields back to null. bind must run before the
 * activity touches any of these fields, and after unbind the fields are null again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * The type parameter lets one binder serve ChargingOilActivity and its subclasses. Every field it
 * writes must be accessible from this class, so none of them can be private in the activity.
 */
public class ChargingOilActivity$$ViewBinder<T extends ChargingOilActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here uses findRequiredView, which throws when the id is absent from source, so a
   * layout missing any of these ids makes binding fail. The quoted strings only name the field, or
   * the field and method, for that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener below is attached to the view
    // just found, before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
    target.iv_title_right_buttom = finder.castView(view, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
    // title_tv1 is both a field and a click target, which is why its description also names the
    // OnClick method.
    view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1' and method 'OnClick'");
    target.titleTv1 = finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // The clicked view is passed through unchanged, so the activity's single OnClick can tell
        // the three targets apart by view id.
        target.OnClick(clicked);
      }
    });
    // From here on, lookups without a listener only assign fields. The spinners and input fields
    // get their listeners from the activity's onInit, not from this binder.
    view = finder.findRequiredView(source, R.id.balance_subsidy_num, "field 'balanceSubsidyNum'");
    target.balanceSubsidyNum = finder.castView(view, R.id.balance_subsidy_num, "field 'balanceSubsidyNum'");
    view = finder.findRequiredView(source, R.id.oil_type_spinner, "field 'oilTypeSpinner'");
    target.oilTypeSpinner = finder.castView(view, R.id.oil_type_spinner, "field 'oilTypeSpinner'");
    view = finder.findRequiredView(source, R.id.oil_province_spinner, "field 'oil_province_spinner'");
    target.oil_province_spinner = finder.castView(view, R.id.oil_province_spinner, "field 'oil_province_spinner'");
    view = finder.findRequiredView(source, R.id.oil_price, "field 'oilPrice'");
    target.oilPrice = finder.castView(view, R.id.oil_price, "field 'oilPrice'");
    view = finder.findRequiredView(source, R.id.oil_number_edit, "field 'oilNumberEdit'");
    target.oilNumberEdit = finder.castView(view, R.id.oil_number_edit, "field 'oilNumberEdit'");
    view = finder.findRequiredView(source, R.id.oil_all_price, "field 'oilAllPriceEt'");
    target.oilAllPriceEt = finder.castView(view, R.id.oil_all_price, "field 'oilAllPriceEt'");
    view = finder.findRequiredView(source, R.id.oil_cash_price, "field 'oilCashPrice'");
    target.oilCashPrice = finder.castView(view, R.id.oil_cash_price, "field 'oilCashPrice'");
    view = finder.findRequiredView(source, R.id.oil_subsidy_price, "field 'oilSubsidyPrice'");
    target.oilSubsidyPrice = finder.castView(view, R.id.oil_subsidy_price, "field 'oilSubsidyPrice'");
    view = finder.findRequiredView(source, R.id.oil_ticket_price, "field 'oilTicketPrice'");
    target.oilTicketPrice = finder.castView(view, R.id.oil_ticket_price, "field 'oilTicketPrice'");
    view = finder.findRequiredView(source, R.id.oil_all_subsidy_price, "field 'oilAllSubsidyPrice'");
    target.oilAllSubsidyPrice = finder.castView(view, R.id.oil_all_subsidy_price, "field 'oilAllSubsidyPrice'");
    // The guide and pay layouts are wired the same way, so all three targets share one handler.
    view = finder.findRequiredView(source, R.id.station_guide_layout, "field 'stationGuideLayout' and method 'OnClick'");
    target.stationGuideLayout = finder.castView(view, R.id.station_guide_layout, "field 'stationGuideLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout' and method 'OnClick'");
    target.payLayout = finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.car_spinner, "field 'carSpinner'");
    target.carSpinner = finder.castView(view, R.id.car_spinner, "field 'carSpinner'");
    view = finder.findRequiredView(source, R.id.ll_chargingoil_one, "field 'llChargingoilOne'");
    target.llChargingoilOne = finder.castView(view, R.id.ll_chargingoil_one, "field 'llChargingoilOne'");
    view = finder.findRequiredView(source, R.id.rl_charging_oil_toady, "field 'rl_charging_oil_toady'");
    target.rl_charging_oil_toady = finder.castView(view, R.id.rl_charging_oil_toady, "field 'rl_charging_oil_toady'");
    view = finder.findRequiredView(source, R.id.rl_charging_oil_price, "field 'rl_charging_oil_price'");
    target.rl_charging_oil_price = finder.castView(view, R.id.rl_charging_oil_price, "field 'rl_charging_oil_price'");
    view = finder.findRequiredView(source, R.id.oiltype_one, "field 'oiltype_one'");
    target.oiltype_one = finder.castView(view, R.id.oiltype_one, "field 'oiltype_one'");
    view = finder.findRequiredView(source, R.id.oilprice_one, "field 'oilprice_one'");
    target.oilprice_one = finder.castView(view, R.id.oilprice_one, "field 'oilprice_one'");
    view = finder.findRequiredView(source, R.id.oiltype_two, "field 'oiltype_two'");
    target.oiltype_two = finder.castView(view, R.id.oiltype_two, "field 'oiltype_two'");
    view = finder.findRequiredView(source, R.id.oilprice_two, "field 'oilprice_two'");
    target.oilprice_two = finder.castView(view, R.id.oilprice_two, "field 'oilprice_two'");
    view = finder.findRequiredView(source, R.id.oiltype_three, "field 'oiltype_three'");
    target.oiltype_three = finder.castView(view, R.id.oiltype_three, "field 'oiltype_three'");
    view = finder.findRequiredView(source, R.id.oilprice_three, "field 'oilprice_three'");
    target.oilprice_three = finder.castView(view, R.id.oilprice_three, "field 'oilprice_three'");
    view = finder.findRequiredView(source, R.id.oil_sc, "field 'oil_sc'");
    target.oil_sc = finder.castView(view, R.id.oil_sc, "field 'oil_sc'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity no longer holds the views.
   * Click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.backButton = null;
    target.titleTv = null;
    target.iv_title_right_buttom = null;
    target.titleTv1 = null;
    target.balanceSubsidyNum = null;
    target.oilTypeSpinner = null;
    target.oil_province_spinner = null;
    target.oilPrice = null;
    target.oilNumberEdit = null;
    target.oilAllPriceEt = null;
    target.oilCashPrice = null;
    target.oilSubsidyPrice = null;
    target.oilTicketPrice = null;
    target.oilAllSubsidyPrice = null;
    target.stationGuideLayout = null;
    target.payLayout = null;
    target.carSpinner = null;
    target.llChargingoilOne = null;
    target.rl_charging_oil_toady = null;
    target.rl_charging_oil_price = null;
    target.oiltype_one = null;
    target.oilprice_one = null;
    target.oiltype_two = null;
    target.oilprice_two = null;
    target.oiltype_three = null;
    target.oilprice_three = null;
    target.oil_sc = null;
  }
}
