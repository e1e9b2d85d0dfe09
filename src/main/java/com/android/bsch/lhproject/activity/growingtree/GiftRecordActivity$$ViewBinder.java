/*
 * ButterKnife binder for GiftRecordActivity: bind finds the required title_tv view in the source,
 * casts it and stores it on the target, and unbind sets the field back to null.
 */
package com.android.bsch.lhproject.activity.growingtree;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class GiftRecordActivity$$ViewBinder<T extends GiftRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv , "field 'title_tv'");
  }

  @Override public void unbind(T target) {
    target.title_tv = null;
  }
}
