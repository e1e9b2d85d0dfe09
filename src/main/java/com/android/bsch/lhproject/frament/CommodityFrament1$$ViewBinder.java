/*
 * Binds the views of the package detail layout into CommodityFrament1's fields and wires its click
 * handling. bind looks up each view by id in the source, casts it to the field's declared type and
 * stores it on the target. Four rows also get a click listener that forwards to the target's
 * single onClick. unbind clears the same twenty fields, so it pairs with a prior bind.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * Generic over T so subclasses of the fragment reuse the same binding; fields are assigned
 * directly, so they must stay non-private in the fragment's package.
 */
public class CommodityFrament1$$ViewBinder<T extends CommodityFrament1> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how to search source for an id; findRequiredView fails with the quoted
   * description when an id is absent, so a layout missing any of these ids stops binding at that
   * view and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView call reads the view found just before
    // it, so each find/cast pair must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.goods_rl, "field 'goods_rl'");
    // castView checks the found view against the field's type; a layout view of another class
    // makes this fail, naming the field in the message.
    target.goods_rl = finder.castView(view, R.id.goods_rl, "field 'goods_rl'");
    view = finder.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'");
    target.packageNameTv = finder.castView(view, R.id.package_name_tv, "field 'packageNameTv'");
    view = finder.findRequiredView(source, R.id.commodity_comment_num_tv, "field 'commodity_comment_num_tv'");
    target.commodity_comment_num_tv = finder.castView(view, R.id.commodity_comment_num_tv, "field 'commodity_comment_num_tv'");
    view = finder.findRequiredView(source, R.id.commodity_praise_percentage_tv, "field 'commodity_praise_percentage_tv'");
    target.commodity_praise_percentage_tv = finder.castView(view, R.id.commodity_praise_percentage_tv, "field 'commodity_praise_percentage_tv'");
    view = finder.findRequiredView(source, R.id.commodity_title_tv, "field 'commodity_title_tv'");
    target.commodity_title_tv = finder.castView(view, R.id.commodity_title_tv, "field 'commodity_title_tv'");
    view = finder.findRequiredView(source, R.id.commodity_price_tv, "field 'commodity_price_tv'");
    target.commodity_price_tv = finder.castView(view, R.id.commodity_price_tv, "field 'commodity_price_tv'");
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.package_price_tv, "field 'packagePriceTv'");
    target.packagePriceTv = finder.castView(view, R.id.package_price_tv, "field 'packagePriceTv'");
    view = finder.findRequiredView(source, R.id.package_original_price_tv, "field 'packageOriginalPriceTv'");
    target.packageOriginalPriceTv = finder.castView(view, R.id.package_original_price_tv, "field 'packageOriginalPriceTv'");
    view = finder.findRequiredView(source, R.id.package_integral_tv, "field 'packageIntegralTv'");
    target.packageIntegralTv = finder.castView(view, R.id.package_integral_tv, "field 'packageIntegralTv'");
    view = finder.findRequiredView(source, R.id.package_recyler, "field 'packageRecyler'");
    target.packageRecyler = finder.castView(view, R.id.package_recyler, "field 'packageRecyler'");
    view = finder.findRequiredView(source, R.id.activity_package, "field 'activityPackage'");
    target.activityPackage = finder.castView(view, R.id.activity_package, "field 'activityPackage'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.comment_list, "field 'commentList'");
    // The description names both the field and the method, so a missing id reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.comment_num_linear, "field 'comment_num_linear' and method 'onClick'");
    target.comment_num_linear = finder.castView(view, R.id.comment_num_linear, "field 'comment_num_linear'");
    // The debouncing listener drops repeat clicks that arrive while a click is still being
    // handled, so a fast double tap does not act twice; onClick tells the four rows apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_sales_num_tv, "field 'commodity_sales_num_tv'");
    target.commodity_sales_num_tv = finder.castView(view, R.id.commodity_sales_num_tv, "field 'commodity_sales_num_tv'");
    // Same forwarding as the comment row; without this listener the row would not react even
    // though onClick has a case for it.
    view = finder.findRequiredView(source, R.id.sh_lin, "field 'sh_lin' and method 'onClick'");
    target.sh_lin = finder.castView(view, R.id.sh_lin, "field 'sh_lin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Forwards to the same onClick, which picks the popup for this row by its id.
    view = finder.findRequiredView(source, R.id.ziti_lon, "field 'ziti_lon' and method 'onClick'");
    target.ziti_lon = finder.castView(view, R.id.ziti_lon, "field 'ziti_lon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding; if this id is missing every field above is already set but this one stays
    // null.
    view = finder.findRequiredView(source, R.id.mianfei, "field 'mianfei' and method 'onClick'");
    target.mianfei = finder.castView(view, R.id.mianfei, "field 'mianfei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the fragment's references to the view tree so it can be collected after the view is
   * destroyed; the click listeners set in bind stay on the views and still point at target.
   */
  @Override public void unbind(T target) {
    target.goods_rl = null;
    target.packageNameTv = null;
    target.commodity_comment_num_tv = null;
    target.commodity_praise_percentage_tv = null;
    target.commodity_title_tv = null;
    target.commodity_price_tv = null;
    target.linear1 = null;
    target.packagePriceTv = null;
    target.packageOriginalPriceTv = null;
    target.packageIntegralTv = null;
    target.packageRecyler = null;
    target.activityPackage = null;
    target.viewpager = null;
    target.indicator = null;
    target.commentList = null;
    target.comment_num_linear = null;
    target.commodity_sales_num_tv = null;
    target.sh_lin = null;
    target.ziti_lon = null;
    target.mianfei = null;
  }
}
