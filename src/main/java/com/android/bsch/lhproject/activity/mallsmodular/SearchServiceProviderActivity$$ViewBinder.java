/*
 * Finds the search field and the result list in the search layout, stores them in the activity,
 * and clears both fields again on unbind.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

// Generated code from Butter Knife. Do not modify!
public class SearchServiceProviderActivity$$ViewBinder<T extends SearchServiceProviderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.rv_frag, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_frag, "field 'recyclerView'");
  }

  /**
   * Only the two bound fields are nulled; no listeners were set during bind, so there is nothing
   * else to undo.
   */
  @Override public void unbind(T target) {
    target.searchEt = null;
    target.recyclerView = null;
  }
}
