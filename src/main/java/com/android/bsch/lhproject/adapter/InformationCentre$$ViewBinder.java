/*
 * Finds the view with id img in a row, casts it to the field's type and assigns it to
 * InformationCentre.img; unbind sets the field back to null so the holder drops its reference to
 * the view.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class InformationCentre$$ViewBinder<T extends InformationCentre> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    target.img = null;
  }
}
