/*
 * Connects each view field of PackageActivity to its view in the inflated layout. bind looks up
 * each id in source, casts the view to the field's declared type and stores it on the target.
 * unbind sets the same thirteen fields back to null. The fields therefore hold views only between
 * a bind call made after the layout exists and the matching unbind.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * T is bounded by PackageActivity so its package-private fields can be assigned directly, which
 * works because this class sits in the same package.
 */
public class PackageActivity$$ViewBinder<T extends PackageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup fails with an exception when the id is absent from source; the last argument
   * of each lookup names the field for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_rl, "field 'goods_rl'");
    target.goods_rl = finder.castView(view, R.id.goods_rl, "field 'goods_rl'");
    // The field details_list is bound to the comment_list id, so the field name in the message and
    // the id name differ.
    view = finder.findRequiredView(source, R.id.comment_list, "field 'details_list'");
    target.details_list = finder.castView(view, R.id.comment_list, "field 'details_list'");
    view = finder.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'");
    target.packageNameTv = finder.castView(view, R.id.package_name_tv, "field 'packageNameTv'");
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
  }

  /**
   * Clears the same fields that bind set, in the same order, so the target keeps no reference to
   * any view after unbinding.
   */
  @Override public void unbind(T target) {
    target.goods_rl = null;
    target.details_list = null;
    target.packageNameTv = null;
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
  }
}
