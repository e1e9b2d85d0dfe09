/*
 * Fills the five view fields of a CommodiAdapterHolder from a product row: an image, a name,
 * shop_gn, a price and a weight. bind finds each view by id, casts it to the field's type and
 * assigns it. unbind sets the same fields back to null.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CommodiAdapterHolder$$ViewBinder<T extends com.android.bsch.lhproject.adapter.CommodiAdapterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source, and the quoted field name goes
    // into that error.
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shop_img'");
    target.shop_img = finder.castView(view, R.id.shop_img, "field 'shop_img'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.shop_gn, "field 'shop_gn'");
    target.shop_gn = finder.castView(view, R.id.shop_gn, "field 'shop_gn'");
    view = finder.findRequiredView(source, R.id.money_shop, "field 'money_shop'");
    target.money_shop = finder.castView(view, R.id.money_shop, "field 'money_shop'");
    view = finder.findRequiredView(source, R.id.kg_shop, "field 'kg_shop'");
    target.kg_shop = finder.castView(view, R.id.kg_shop, "field 'kg_shop'");
  }

  /**
   * Releases the row's views; after this, any use of the fields needs another bind first.
   */
  @Override public void unbind(T target) {
    target.shop_img = null;
    target.shop_name = null;
    target.shop_gn = null;
    target.money_shop = null;
    target.kg_shop = null;
  }
}
