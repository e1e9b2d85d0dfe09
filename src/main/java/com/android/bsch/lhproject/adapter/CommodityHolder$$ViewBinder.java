/*
 * Binds the single ImageView field of a CommodityHolder to the chlid_order_img view and clears it
 * in unbind; a missing id makes findRequiredView throw.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CommodityHolder$$ViewBinder<T extends com.android.bsch.lhproject.adapter.CommodityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chlid_order_img, "field 'chlidOrderImg'");
    target.chlidOrderImg = finder.castView(view, R.id.chlid_order_img, "field 'chlidOrderImg'");
  }

  @Override public void unbind(T target) {
    target.chlidOrderImg = null;
  }
}
