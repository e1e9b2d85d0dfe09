/*
 * Binds six view fields of NewSavegwActivity and attaches debounced click listeners to et_fuppw
 * and button; both listeners call target.onClick with the clicked view. Each lookup is required,
 * so bind fails if an id is missing, and castView converts each view to its field's declared type.
 * unbind nulls the six fields and removes no listeners.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class NewSavegwActivity$$ViewBinder<T extends NewSavegwActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fupp, "field 'et_fupp'");
    target.et_fupp = finder.castView(view, R.id.et_fupp, "field 'et_fupp'");
    view = finder.findRequiredView(source, R.id.et_fupp_name, "field 'et_fupp_name'");
    target.et_fupp_name = finder.castView(view, R.id.et_fupp_name, "field 'et_fupp_name'");
    // One lookup both stores et_fuppw and gives it a listener, so the field and the clickable view
    // are the same object. The activity's id switch sends these clicks to the type picker.
    view = finder.findRequiredView(source, R.id.et_fuppw, "field 'et_fuppw' and method 'onClick'");
    target.et_fuppw = finder.castView(view, R.id.et_fuppw, "field 'et_fuppw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fwjs, "field 'et_fwjs'");
    target.et_fwjs = finder.castView(view, R.id.et_fwjs, "field 'et_fwjs'");
    // Clicks on button reach the same onClick, where the R.id.button case validates the fields and
    // saves.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
  }

  @Override public void unbind(T target) {
    target.et_fupp = null;
    target.et_fupp_name = null;
    target.et_fuppw = null;
    target.et_fwjs = null;
    target.button = null;
    target.name_tv = null;
  }
}
