/*
 * Connects the fields of a ServiceDetailsActivity to the views in its layout and wires three tab
 * labels to its click handler. bind looks up each id in the source, casts the view to the field's
 * declared type and stores it on the target. unbind sets every one of those fields back to null.
 * bind must run before the activity uses any of these fields, and after unbind they are all null
 * again.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ServiceDetailsActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.ServiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched for ids, so this one binder serves whatever source
   * the caller passes in. Lookups run in field order, and the first id missing from the layout
   * stops bind with an exception. The fields before it stay assigned and the rest stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView fails if the id is not in the layout, and
    // castView fails if the view found is not of the field's type. The quoted text names the field
    // in either error message.
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tv_title_1'");
    target.tv_title_1 = finder.castView(view, R.id.tv_title_1, "field 'tv_title_1'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'user_head_img'");
    target.user_head_img = finder.castView(view, R.id.user_head_img, "field 'user_head_img'");
    view = finder.findRequiredView(source, R.id.tv_title_2, "field 'tv_title_2'");
    target.tv_title_2 = finder.castView(view, R.id.tv_title_2, "field 'tv_title_2'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.tv_title_3, "field 'tv_title_3'");
    target.tv_title_3 = finder.castView(view, R.id.tv_title_3, "field 'tv_title_3'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.frame_viewpager, "field 'frame_viewpager'");
    target.frame_viewpager = finder.castView(view, R.id.frame_viewpager, "field 'frame_viewpager'");
    view = finder.findRequiredView(source, R.id.ingName, "field 'ingName'");
    target.ingName = finder.castView(view, R.id.ingName, "field 'ingName'");
    view = finder.findRequiredView(source, R.id.zu_shop_count, "field 'zu_shop_count'");
    target.zu_shop_count = finder.castView(view, R.id.zu_shop_count, "field 'zu_shop_count'");
    view = finder.findRequiredView(source, R.id.zu_shop_jj_count, "field 'zu_shop_jj_count'");
    target.zu_shop_jj_count = finder.castView(view, R.id.zu_shop_jj_count, "field 'zu_shop_jj_count'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.servicenum, "field 'servicenum'");
    target.servicenum = finder.castView(view, R.id.servicenum, "field 'servicenum'");
    view = finder.findRequiredView(source, R.id.servicetime, "field 'servicetime'");
    target.servicetime = finder.castView(view, R.id.servicetime, "field 'servicetime'");
    // The description also names the click method, so a missing view is reported against both the
    // field and its handler.
    view = finder.findRequiredView(source, R.id.jianjie, "field 'jianjie' and method 'OnClick'");
    target.jianjie = finder.castView(view, R.id.jianjie, "field 'jianjie'");
    // The debouncing listener drops clicks that follow too closely on one it has just accepted. It
    // then hands the clicked view to OnClick, which switches on the view's id to pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // All three listeners call the same method, so adding a tab here also means adding a case to
    // that method's switch.
    view = finder.findRequiredView(source, R.id.zizhi, "field 'zizhi' and method 'OnClick'");
    target.zizhi = finder.castView(view, R.id.zizhi, "field 'zizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuijain, "field 'tuijain' and method 'OnClick'");
    target.tuijain = finder.castView(view, R.id.tuijain, "field 'tuijain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three fields are declared as plain View, so no cast is needed and the found view is
    // stored directly.
    view = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_one = view;
    view = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_two = view;
    view = finder.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_three = view;
    view = finder.findRequiredView(source, R.id.service_details_img, "field 'service_details_img'");
    target.service_details_img = finder.castView(view, R.id.service_details_img, "field 'service_details_img'");
    view = finder.findRequiredView(source, R.id.detils_web, "field 'detils_web'");
    target.detils_web = finder.castView(view, R.id.detils_web, "field 'detils_web'");
  }

  /**
   * Clears the same fields that bind set, one for one, so a field added to bind needs a matching
   * line here. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.shop_name = null;
    target.viewpager = null;
    target.indicator = null;
    target.titleTv = null;
    target.tv_title_1 = null;
    target.text1 = null;
    target.user_head_img = null;
    target.tv_title_2 = null;
    target.text2 = null;
    target.tv_title_3 = null;
    target.text3 = null;
    target.textView5 = null;
    target.frame_viewpager = null;
    target.ingName = null;
    target.zu_shop_count = null;
    target.zu_shop_jj_count = null;
    target.distance = null;
    target.servicenum = null;
    target.servicetime = null;
    target.jianjie = null;
    target.zizhi = null;
    target.tuijain = null;
    target.view_one = null;
    target.view_two = null;
    target.view_three = null;
    target.service_details_img = null;
    target.detils_web = null;
  }
}
