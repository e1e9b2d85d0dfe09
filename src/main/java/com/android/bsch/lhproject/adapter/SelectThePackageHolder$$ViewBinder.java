/*
 * Fills and clears the five view fields of a SelectThePackageHolder for ButterKnife. bind finds
 * each view by its id in the source and casts it to the field's type; the quoted field name goes
 * into the error ButterKnife raises when a view is missing. unbind sets each field back to null,
 * so the holder no longer references the views.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class SelectThePackageHolder$$ViewBinder<T extends SelectThePackageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_img, "field 'selectImg'");
    target.selectImg = finder.castView(view, R.id.select_img, "field 'selectImg'");
    view = finder.findRequiredView(source, R.id.ingview, "field 'ingview'");
    target.ingview = finder.castView(view, R.id.ingview, "field 'ingview'");
    view = finder.findRequiredView(source, R.id.third_level, "field 'third_level'");
    target.third_level = finder.castView(view, R.id.third_level, "field 'third_level'");
    view = finder.findRequiredView(source, R.id.third_leve, "field 'third_leve'");
    target.third_leve = finder.castView(view, R.id.third_leve, "field 'third_leve'");
    view = finder.findRequiredView(source, R.id.relay, "field 'relay'");
    target.relay = finder.castView(view, R.id.relay, "field 'relay'");
  }

  @Override public void unbind(T target) {
    target.selectImg = null;
    target.ingview = null;
    target.third_level = null;
    target.third_leve = null;
    target.relay = null;
  }
}
