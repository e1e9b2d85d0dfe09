/*
 * Connects the exchange screen's views to the fields of an ExchangeActivity and sends clicks on
 * two of them to its OnClick method. bind looks up each id with findRequiredView, so binding fails
 * on a layout missing any of them, then casts the view to the field's type and stores it.
 * exchange_button and sumbit_tv also get a debouncing listener that passes the clicked view to
 * target.OnClick, which branches on the view id. unbind clears every field that bind set.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backbutton, "field 'backbutton'");
    target.backbutton = finder.castView(view, R.id.backbutton, "field 'backbutton'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.balance_integral_view, "field 'balanceIntegralView'");
    target.balanceIntegralView = finder.castView(view, R.id.balance_integral_view, "field 'balanceIntegralView'");
    view = finder.findRequiredView(source, R.id.max_exchange_num, "field 'maxExchangeNum'");
    target.maxExchangeNum = finder.castView(view, R.id.max_exchange_num, "field 'maxExchangeNum'");
    view = finder.findRequiredView(source, R.id.exchange_edit_text, "field 'exchangeEditText'");
    target.exchangeEditText = finder.castView(view, R.id.exchange_edit_text, "field 'exchangeEditText'");
    view = finder.findRequiredView(source, R.id.integral_for_exchange_view, "field 'integralForExchangeView'");
    target.integralForExchangeView = finder.castView(view, R.id.integral_for_exchange_view, "field 'integralForExchangeView'");
    view = finder.findRequiredView(source, R.id.exchange_button, "field 'exchangeButton' and method 'OnClick'");
    target.exchangeButton = finder.castView(view, R.id.exchange_button, "field 'exchangeButton'");
    // The debouncing listener ignores a click that follows right after one it has just passed on,
    // so a quick double tap does not submit the exchange twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbitTv' and method 'OnClick'");
    target.sumbitTv = finder.castView(view, R.id.sumbit_tv, "field 'sumbitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the listeners set in bind are
   * left on the views.
   */
  @Override public void unbind(T target) {
    target.backbutton = null;
    target.titleTv = null;
    target.balanceIntegralView = null;
    target.maxExchangeNum = null;
    target.exchangeEditText = null;
    target.integralForExchangeView = null;
    target.exchangeButton = null;
    target.sumbitTv = null;
  }
}
