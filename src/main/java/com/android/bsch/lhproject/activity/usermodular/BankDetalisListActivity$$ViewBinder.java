/*
 * Binds the title text and the RecyclerView of a BankDetalisListActivity to its fields by id.
 * findRequiredView fails if either view is absent. unbind sets both fields back to null, and no
 * click listeners are attached here.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class BankDetalisListActivity$$ViewBinder<T extends BankDetalisListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.bank_details_list, "field 'bankDetailsList'");
    target.bankDetailsList = finder.castView(view, R.id.bank_details_list, "field 'bankDetailsList'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.bankDetailsList = null;
  }
}
