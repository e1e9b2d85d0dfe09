/*
 * Looks up each view of the profit details screen by resource id and stores it in the matching
 * field of a ProfitDetalisActivity, then clears those same fields again. bind pairs
 * findRequiredView, which throws with the given description when the id is absent, with castView,
 * which converts the found view to the field's declared type. unbind nulls the same 26 fields in
 * the same order so the activity stops holding the views. bind has to run before the activity
 * reads any of these fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ProfitDetalisActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.ProfitDetalisActivity>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves every view from source, here the activity itself, and assigns it; the first missing
   * id stops the whole bind with an exception, so the fields set before that point stay set and
   * the rest stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, since every found view is assigned to its field before
    // the next lookup replaces it.
    View view;
    // The description string is only used in the error message, so it names the field that could
    // not be bound.
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
    target.llBar = finder.castView(view, R.id.ll_bar, "field 'llBar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbitTv'");
    target.sumbitTv = finder.castView(view, R.id.sumbit_tv, "field 'sumbitTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.type_linear, "field 'typeLinear'");
    target.typeLinear = finder.castView(view, R.id.type_linear, "field 'typeLinear'");
    view = finder.findRequiredView(source, R.id.member_order_number_tv, "field 'memberOrderNumberTv'");
    target.memberOrderNumberTv = finder.castView(view, R.id.member_order_number_tv, "field 'memberOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.member_order_number_linear, "field 'memberOrderNumberLinear'");
    target.memberOrderNumberLinear = finder.castView(view, R.id.member_order_number_linear, "field 'memberOrderNumberLinear'");
    view = finder.findRequiredView(source, R.id.member_name_tv, "field 'memberNameTv'");
    target.memberNameTv = finder.castView(view, R.id.member_name_tv, "field 'memberNameTv'");
    view = finder.findRequiredView(source, R.id.member_name_linear, "field 'memberNameLinear'");
    target.memberNameLinear = finder.castView(view, R.id.member_name_linear, "field 'memberNameLinear'");
    view = finder.findRequiredView(source, R.id.member_phone_tv, "field 'memberPhoneTv'");
    target.memberPhoneTv = finder.castView(view, R.id.member_phone_tv, "field 'memberPhoneTv'");
    view = finder.findRequiredView(source, R.id.member_phone_linear, "field 'memberPhoneLinear'");
    target.memberPhoneLinear = finder.castView(view, R.id.member_phone_linear, "field 'memberPhoneLinear'");
    view = finder.findRequiredView(source, R.id.the_profit_tv, "field 'theProfitTv'");
    target.theProfitTv = finder.castView(view, R.id.the_profit_tv, "field 'theProfitTv'");
    view = finder.findRequiredView(source, R.id.the_profit_linear, "field 'theProfitLinear'");
    target.theProfitLinear = finder.castView(view, R.id.the_profit_linear, "field 'theProfitLinear'");
    view = finder.findRequiredView(source, R.id.the_profit_time_tv, "field 'theProfitTimeTv'");
    target.theProfitTimeTv = finder.castView(view, R.id.the_profit_time_tv, "field 'theProfitTimeTv'");
    view = finder.findRequiredView(source, R.id.the_profit_time_linear, "field 'theProfitTimeLinear'");
    target.theProfitTimeLinear = finder.castView(view, R.id.the_profit_time_linear, "field 'theProfitTimeLinear'");
    view = finder.findRequiredView(source, R.id.account_balance_tv, "field 'accountBalanceTv'");
    target.accountBalanceTv = finder.castView(view, R.id.account_balance_tv, "field 'accountBalanceTv'");
    view = finder.findRequiredView(source, R.id.account_balance_linear, "field 'accountBalanceLinear'");
    target.accountBalanceLinear = finder.castView(view, R.id.account_balance_linear, "field 'accountBalanceLinear'");
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'remarksTv'");
    target.remarksTv = finder.castView(view, R.id.remarks_tv, "field 'remarksTv'");
    view = finder.findRequiredView(source, R.id.remarks_linear, "field 'remarksLinear'");
    target.remarksLinear = finder.castView(view, R.id.remarks_linear, "field 'remarksLinear'");
    // bankDetailsList is declared as a LinearLayout, so castView checks the found view against
    // that type and fails if the layout uses something else under this id.
    view = finder.findRequiredView(source, R.id.bank_details_list, "field 'bankDetailsList'");
    target.bankDetailsList = finder.castView(view, R.id.bank_details_list, "field 'bankDetailsList'");
    // The field is a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // Root RelativeLayout of the screen.
    view = finder.findRequiredView(source, R.id.activity_income_account, "field 'activityIncomeAccount'");
    target.activityIncomeAccount = finder.castView(view, R.id.activity_income_account, "field 'activityIncomeAccount'");
    // These four title labels are the views that onInit relabels when the screen shows type "1".
    view = finder.findRequiredView(source, R.id.member_name_title_tv, "field 'memberNameTitleTv'");
    target.memberNameTitleTv = finder.castView(view, R.id.member_name_title_tv, "field 'memberNameTitleTv'");
    view = finder.findRequiredView(source, R.id.member_phone_title_tv, "field 'memberPhoneTitleTv'");
    target.memberPhoneTitleTv = finder.castView(view, R.id.member_phone_title_tv, "field 'memberPhoneTitleTv'");
    view = finder.findRequiredView(source, R.id.the_profit_title_tv, "field 'theProfitTitleTv'");
    target.theProfitTitleTv = finder.castView(view, R.id.the_profit_title_tv, "field 'theProfitTitleTv'");
    view = finder.findRequiredView(source, R.id.the_profit_time_title_tv, "field 'theProfitTimeTitleTv'");
    target.theProfitTimeTitleTv = finder.castView(view, R.id.the_profit_time_title_tv, "field 'theProfitTimeTitleTv'");
  }

  /**
   * Drops every reference set in bind so the views can be released with the activity; any later
   * read of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.llBar = null;
    target.titleTv = null;
    target.sumbitTv = null;
    target.typeTv = null;
    target.typeLinear = null;
    target.memberOrderNumberTv = null;
    target.memberOrderNumberLinear = null;
    target.memberNameTv = null;
    target.memberNameLinear = null;
    target.memberPhoneTv = null;
    target.memberPhoneLinear = null;
    target.theProfitTv = null;
    target.theProfitLinear = null;
    target.theProfitTimeTv = null;
    target.theProfitTimeLinear = null;
    target.accountBalanceTv = null;
    target.accountBalanceLinear = null;
    target.remarksTv = null;
    target.remarksLinear = null;
    target.bankDetailsList = null;
    target.view = null;
    target.activityIncomeAccount = null;
    target.memberNameTitleTv = null;
    target.memberPhoneTitleTv = null;
    target.theProfitTitleTv = null;
    target.theProfitTimeTitleTv = null;
  }
}
