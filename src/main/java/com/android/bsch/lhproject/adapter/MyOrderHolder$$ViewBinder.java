/*
 * Connects each MyOrderHolder field to its view in a card layout. bind finds each view by its
 * resource id in the source and casts it to the field's type; unbind sets the same ten fields back
 * to null. The two methods must cover the same set of fields.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class MyOrderHolder$$ViewBinder<T extends MyOrderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails when the card is
   * bound rather than leaving a null field; the quoted field text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.item_recycler, "field 'itemRecycler'");
    target.itemRecycler = finder.castView(view, R.id.item_recycler, "field 'itemRecycler'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.shop_money, "field 'shopMoney'");
    target.shopMoney = finder.castView(view, R.id.shop_money, "field 'shopMoney'");
    view = finder.findRequiredView(source, R.id.shop_time, "field 'shopTime'");
    target.shopTime = finder.castView(view, R.id.shop_time, "field 'shopTime'");
    view = finder.findRequiredView(source, R.id.phone_linear, "field 'phoneLinear'");
    target.phoneLinear = finder.castView(view, R.id.phone_linear, "field 'phoneLinear'");
    view = finder.findRequiredView(source, R.id.shop_comment, "field 'shopComment'");
    target.shopComment = finder.castView(view, R.id.shop_comment, "field 'shopComment'");
    view = finder.findRequiredView(source, R.id.shop_payment, "field 'shopPayment'");
    target.shopPayment = finder.castView(view, R.id.shop_payment, "field 'shopPayment'");
    view = finder.findRequiredView(source, R.id.shop_relative, "field 'shopRelative'");
    target.shopRelative = finder.castView(view, R.id.shop_relative, "field 'shopRelative'");
    view = finder.findRequiredView(source, R.id.bay_ange, "field 'bay_ange'");
    // The last of the ten lookups; the field names here must match those declared in
    // MyOrderHolder.
    target.bay_ange = finder.castView(view, R.id.bay_ange, "field 'bay_ange'");
  }

  /**
   * Drops the view references so the holder no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.shopName = null;
    target.itemRecycler = null;
    target.orderNum = null;
    target.shopMoney = null;
    target.shopTime = null;
    target.phoneLinear = null;
    target.shopComment = null;
    target.shopPayment = null;
    target.shopRelative = null;
    target.bay_ange = null;
  }
}
