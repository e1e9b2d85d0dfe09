/*
 * Fills VoucherHelpActivity's title_tv and lvVoucherHelp fields from the views under source with
 * matching ids, failing with a message naming the field if either id is missing, while unbind sets
 * both fields back to null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VoucherHelpActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.VoucherHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.lv_voucher_help, "field 'lvVoucherHelp'");
    target.lvVoucherHelp = finder.castView(view, R.id.lv_voucher_help, "field 'lvVoucherHelp'");
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.lvVoucherHelp = null;
  }
}
