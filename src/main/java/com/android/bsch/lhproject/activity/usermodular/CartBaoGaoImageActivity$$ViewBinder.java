/*
 * Binds the pager and its indicator from the given source into the activity's fields.
 * findRequiredView fails if either id is missing from the layout, and castView checks the view's
 * type before the assignment.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;

public class CartBaoGaoImageActivity$$ViewBinder<T extends CartBaoGaoImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ViewFlipper1, "field 'ViewFlipper1'");
    target.ViewFlipper1 = finder.<LoopViewPager>castView(view, R.id.ViewFlipper1, "field 'ViewFlipper1'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.<CircleIndicator>castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * Clears both view fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ViewFlipper1 = null;
    target.indicator = null;
  }
}
