/*
 * Connects OilActivity's view fields and its click handling to an inflated layout. bind looks up
 * each of fifteen views by id with findRequiredView, which fails with the given description if the
 * view is absent. It then casts each view to the field's type with castView and stores it on the
 * target. Four of them, title_tv1, pay, hongbao and oil_subsidy, also get a debouncing click
 * listener that forwards to the target's OnClick method. unbind clears every field that bind set,
 * so the two lists must change together when fields are added or removed.
 */
package com.android.bsch.lhproject.activity.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

/**
 * T is bounded by OilActivity so the target's package-private fields can be assigned directly; the
 * binder sits in the same package.
 */
public class OilActivity$$ViewBinder<T extends OilActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the error raised when the id is missing from source; it does
    // not change which view is found.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // view itself gets the listener below, while the cast result is used only for the field.
    view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1' and method 'OnClick'");
    target.titleTv1 = finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
    // DebouncingOnClickListener filters quick repeat clicks before calling doClick, which hands
    // the clicked view to OnClick so that method can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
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
    view = finder.findRequiredView(source, R.id.oil_change_price, "field 'oil_change_price'");
    target.oil_change_price = finder.castView(view, R.id.oil_change_price, "field 'oil_change_price'");
    view = finder.findRequiredView(source, R.id.oi_offers, "field 'oi_offers'");
    target.oi_offers = finder.castView(view, R.id.oi_offers, "field 'oi_offers'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'OnClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.hongbao, "field 'hongbao' and method 'OnClick'");
    target.hongbao = finder.castView(view, R.id.hongbao, "field 'hongbao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.oil_chang_hongbao, "field 'oil_chang_hongbao'");
    target.oil_chang_hongbao = finder.castView(view, R.id.oil_chang_hongbao, "field 'oil_chang_hongbao'");
    view = finder.findRequiredView(source, R.id.oil_subsidy, "field 'oil_subsidy' and method 'OnClick'");
    target.oil_subsidy = finder.castView(view, R.id.oil_subsidy, "field 'oil_subsidy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.oil_chang_offer, "field 'oil_chang_offer'");
    target.oil_chang_offer = finder.castView(view, R.id.oil_chang_offer, "field 'oil_chang_offer'");
  }

  @Override
  public void unbind(T target) {
    target.backButton = null;
    target.titleTv = null;
    target.titleTv1 = null;
    target.oilTypeSpinner = null;
    target.oil_province_spinner = null;
    target.oilPrice = null;
    target.oilNumberEdit = null;
    target.oilAllPriceEt = null;
    target.oil_change_price = null;
    target.oi_offers = null;
    target.pay = null;
    target.hongbao = null;
    target.oil_chang_hongbao = null;
    target.oil_subsidy = null;
    target.oil_chang_offer = null;
  }
}
