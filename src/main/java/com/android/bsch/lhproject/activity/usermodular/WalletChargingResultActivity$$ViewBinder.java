/*
 * Copies references to the eight views of WalletChargingResultActivity into its fields when bind
 * runs on a source, and sets those same fields back to null in unbind. Each field is filled by
 * looking up a view id in the source with findRequiredView, then casting that view to the field's
 * declared type with castView. The quoted text names the field in the error raised when the id is
 * missing or the type does not match.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class WalletChargingResultActivity$$ViewBinder<T extends WalletChargingResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so the bound layout must contain all eight ids or bind fails.
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'edit_tv'");
    target.edit_tv = finder.castView(view, R.id.edit_tv, "field 'edit_tv'");
    view = finder.findRequiredView(source, R.id.linear_news, "field 'linear_news'");
    target.linear_news = finder.castView(view, R.id.linear_news, "field 'linear_news'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.imgview, "field 'imgview'");
    target.imgview = finder.castView(view, R.id.imgview, "field 'imgview'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'text_money'");
    target.text_money = finder.castView(view, R.id.text_money, "field 'text_money'");
    view = finder.findRequiredView(source, R.id.buttona, "field 'buttona'");
    target.buttona = finder.castView(view, R.id.buttona, "field 'buttona'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.back_img = null;
    target.edit_tv = null;
    target.linear_news = null;
    target.title_tv = null;
    target.imgview = null;
    target.text = null;
    target.text_money = null;
    target.buttona = null;
  }
}
