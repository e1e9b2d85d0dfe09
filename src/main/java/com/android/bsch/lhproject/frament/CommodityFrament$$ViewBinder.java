/*
 * Connects CommodityFrament's annotated fields and its click handler to the views of an inflated
 * layout. bind looks up each id in source, casts the view to the field's type and stores it on the
 * target. It also attaches click listeners to four views, and each listener calls target.onClick
 * with the clicked view. unbind later clears the stored fields so the fragment stops holding views
 * after its layout is torn down.
 */
package com.android.bsch.lhproject.frament;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.NoScrollListView;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;

public class CommodityFrament$$ViewBinder<T extends CommodityFrament> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are resolved in field-declaration order through the one reused local view.
   * findRequiredView fails at once if the id is absent from source, so a layout lacking any of
   * these ids cannot bind at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For example, the viewpager line finds R.id.viewpager in source, and castView narrows it to
    // ViewPager for target.viewpager; the quoted text only names the field in the failure message.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.package_list, "field 'packageList'");
    target.packageList = finder.castView(view, R.id.package_list, "field 'packageList'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.comment_list, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.frame_viewpager, "field 'frameViewpager'");
    target.frameViewpager = finder.castView(view, R.id.frame_viewpager, "field 'frameViewpager'");
    view = finder.findRequiredView(source, R.id.commodity_title_tv, "field 'commodityTitleTv'");
    target.commodityTitleTv = finder.castView(view, R.id.commodity_title_tv, "field 'commodityTitleTv'");
    view = finder.findRequiredView(source, R.id.commodity_price_tv, "field 'commodityPriceTv'");
    target.commodityPriceTv = finder.castView(view, R.id.commodity_price_tv, "field 'commodityPriceTv'");
    view = finder.findRequiredView(source, R.id.commodity_sales_num_tv, "field 'commoditySalesNumTv'");
    target.commoditySalesNumTv = finder.castView(view, R.id.commodity_sales_num_tv, "field 'commoditySalesNumTv'");
    view = finder.findRequiredView(source, R.id.commodity_comment_num_tv, "field 'commodityCommentNumTv'");
    target.commodityCommentNumTv = finder.castView(view, R.id.commodity_comment_num_tv, "field 'commodityCommentNumTv'");
    view = finder.findRequiredView(source, R.id.commodity_praise_percentage_tv, "field 'commodityPraisePercentageTv'");
    target.commodityPraisePercentageTv = finder.castView(view, R.id.commodity_praise_percentage_tv, "field 'commodityPraisePercentageTv'");
    view = finder.findRequiredView(source, R.id.discount_package_top_line, "field 'discountPackageTopLine'");
    // Both divider lines skip castView because their fields are typed as plain View, so the found
    // view is stored as is.
    target.discountPackageTopLine = view;
    view = finder.findRequiredView(source, R.id.discount_package_bottom_line, "field 'discountPackageBottomLine'");
    target.discountPackageBottomLine = view;
    // The description names both the field and the method because this one view feeds both the
    // sh_lin field and the click hookup below.
    view = finder.findRequiredView(source, R.id.sh_lin, "field 'sh_lin' and method 'onClick'");
    target.sh_lin = finder.castView(view, R.id.sh_lin, "field 'sh_lin'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four listeners forward to the
    // same target.onClick, which tells them apart by view id, and they capture the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ziti_lon, "field 'ziti_lon' and method 'onClick'");
    target.ziti_lon = finder.castView(view, R.id.ziti_lon, "field 'ziti_lon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mianfei, "field 'mianfei' and method 'onClick'");
    target.mianfei = finder.castView(view, R.id.mianfei, "field 'mianfei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // comment_num_linear has no field on the fragment; it is looked up only so its click can reach
    // onClick.
    view = finder.findRequiredView(source, R.id.comment_num_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all fifteen stored fields. The click listeners stay on the views themselves, so only the
   * fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.indicator = null;
    target.packageList = null;
    target.commentList = null;
    target.frameViewpager = null;
    target.commodityTitleTv = null;
    target.commodityPriceTv = null;
    target.commoditySalesNumTv = null;
    target.commodityCommentNumTv = null;
    target.commodityPraisePercentageTv = null;
    target.discountPackageTopLine = null;
    target.discountPackageBottomLine = null;
    target.sh_lin = null;
    target.ziti_lon = null;
    target.mianfei = null;
  }
}
