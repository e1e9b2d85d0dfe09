/*
 * ButterKnife ViewBinder for FlagshipHolder. bind looks up each of the twelve annotated row views
 * in the source view by its resource id, checks its type and stores it in the matching field.
 * unbind sets all the same fields back to null. Each lookup is required, so the bound layout must
 * hold every listed id. A missing view or a view of the wrong type fails inside bind, before the
 * holder is used.
 */
package com.android.bsch.lhproject.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class FlagshipHolder$$ViewBinder<T extends com.android.bsch.lhproject.base.FlagshipHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether the source is a view, activity or dialog; target is the holder whose
   * package-private fields are set directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.commodity_img, "field 'commodityImg'");
    // castView checks that the found view fits the field type, here ImageView, and throws with the
    // same field description if it does not.
    target.commodityImg = finder.castView(view, R.id.commodity_img, "field 'commodityImg'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.comment_tv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.praise_tv, "field 'praiseTv'");
    target.praiseTv = finder.castView(view, R.id.praise_tv, "field 'praiseTv'");
    view = finder.findRequiredView(source, R.id.money_tv1, "field 'money_tv1'");
    target.money_tv1 = finder.castView(view, R.id.money_tv1, "field 'money_tv1'");
    view = finder.findRequiredView(source, R.id.item_num, "field 'item_num'");
    target.item_num = finder.castView(view, R.id.item_num, "field 'item_num'");
    view = finder.findRequiredView(source, R.id.maxdiscount, "field 'maxdiscount'");
    target.maxdiscount = finder.castView(view, R.id.maxdiscount, "field 'maxdiscount'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.buy_now, "field 'buy_now'");
    target.buy_now = finder.castView(view, R.id.buy_now, "field 'buy_now'");
  }

  /**
   * Drops every view reference set in bind, so the holder no longer keeps the row's views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.commodityImg = null;
    target.titleTv = null;
    target.moneyTv = null;
    target.typeTv = null;
    target.commentTv = null;
    target.praiseTv = null;
    target.money_tv1 = null;
    target.item_num = null;
    target.maxdiscount = null;
    target.add = null;
    target.delete = null;
    target.buy_now = null;
  }
}
