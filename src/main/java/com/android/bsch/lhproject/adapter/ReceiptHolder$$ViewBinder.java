/*
 * Fills a ReceiptHolder's six view fields from a row view and clears them again. bind looks up
 * each id as a required view, casts it to the field's type and stores it. unbind sets the same six
 * fields back to null. The string passed with each id names the field, so a failure message can
 * say which view was missing or had the wrong type.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ReceiptHolder$$ViewBinder<T extends ReceiptHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The row layout must contain all six ids with matching types: three TextViews, one ToggleButton
   * and two LinearLayouts, otherwise the lookup or cast step fails for that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recepic_tv_name, "field 'recepicTvName'");
    target.recepicTvName = (TextView) finder.castView(view, R.id.recepic_tv_name, "field 'recepicTvName'");
    view = finder.findRequiredView(source, R.id.recepic_phone_tv, "field 'recepicPhoneTv'");
    target.recepicPhoneTv = (TextView) finder.castView(view, R.id.recepic_phone_tv, "field 'recepicPhoneTv'");
    view = finder.findRequiredView(source, R.id.recepic_address_tv, "field 'recepicAddressTv'");
    target.recepicAddressTv = (TextView) finder.castView(view, R.id.recepic_address_tv, "field 'recepicAddressTv'");
    view = finder.findRequiredView(source, R.id.all_shop_select, "field 'allShopSelect'");
    target.allShopSelect = (ToggleButton) finder.castView(view, R.id.all_shop_select, "field 'allShopSelect'");
    view = finder.findRequiredView(source, R.id.linear_edit, "field 'linearEdit'");
    target.linearEdit = (LinearLayout) finder.castView(view, R.id.linear_edit, "field 'linearEdit'");
    view = finder.findRequiredView(source, R.id.liner_delete, "field 'linerDelete'");
    target.linerDelete = (LinearLayout) finder.castView(view, R.id.liner_delete, "field 'linerDelete'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.recepicTvName = null;
    target.recepicPhoneTv = null;
    target.recepicAddressTv = null;
    target.allShopSelect = null;
    target.linearEdit = null;
    target.linerDelete = null;
  }
}
