/*
 * Binds ImpotrantclauseActivity's title_tv field to the title_tv view in its layout;
 * findRequiredView fails if that view is missing. unbind clears the field again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ImpotrantclauseActivity$$ViewBinder<T extends ImpotrantclauseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.<TextView>castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
  } 
}
