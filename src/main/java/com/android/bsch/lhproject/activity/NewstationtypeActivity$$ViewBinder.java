/*
 * Binds six view fields of NewstationtypeActivity from the layout and attaches no click handlers;
 * the activity sets its own listeners on et_fuppw and button in onInit. Every lookup is required,
 * so bind fails if an id is missing, and each view is cast to its field's declared type.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class NewstationtypeActivity$$ViewBinder<T extends NewstationtypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fuppw, "field 'et_fuppw'");
    target.et_fuppw = finder.castView(view, R.id.et_fuppw, "field 'et_fuppw'");
    view = finder.findRequiredView(source, R.id.et_fupp, "field 'et_fupp'");
    target.et_fupp = finder.castView(view, R.id.et_fupp, "field 'et_fupp'");
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = finder.castView(view, R.id.lin1, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.et_fwjs, "field 'et_fwjs'");
    target.et_fwjs = finder.castView(view, R.id.et_fwjs, "field 'et_fwjs'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
  }

  /**
   * Only the fields are cleared; listeners set by the activity stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_fuppw = null;
    target.et_fupp = null;
    target.lin1 = null;
    target.et_fwjs = null;
    target.button = null;
    target.name_tv = null;
  }
}
