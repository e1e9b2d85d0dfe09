/*
 * Binds GiftCenterActivity's title and submit TextViews to their layout views and routes clicks on
 * the submit view to the activity's onClick. unbind clears both fields so the activity stops
 * holding the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class GiftCenterActivity$$ViewBinder<T extends GiftCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbit_tv' and method 'onClick'");
    target.sumbit_tv = finder.castView(view, R.id.sumbit_tv, "field 'sumbit_tv'");
    // Repeat clicks that arrive in quick succession are filtered out before onClick is reached.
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
    target.sumbit_tv = null;
  }
}
