/*
 * Binds GiftDetailsActivity's title, looping image pager and circle indicator to their layout
 * views. Clicks on the gift image and on the redeem button go to the single onClick method, which
 * tells them apart by view id. Neither clickable view is stored in a field, so unbind only nulls
 * the three bound fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;

public class GiftDetailsActivity$$ViewBinder<T extends GiftDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.<TextView>castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'viewpager'");
    target.viewpager = finder.<LoopViewPager>castView(view, R.id.head_img, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.<CircleIndicator>castView(view, R.id.indicator, "field 'indicator'");
    // The gift image gets a click listener but no field, and onClick takes no action for this id.
    view = finder.findRequiredView(source, R.id.gift_center_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Presses on the redeem button drive the points check and the exchange request in onClick.
    view = finder.findRequiredView(source, R.id.gift_details_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.viewpager = null;
    target.indicator = null;
  }
}
