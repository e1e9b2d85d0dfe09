/*
 * Connects the four views declared in ExchangeResultActivity's layout to its fields, then clears
 * them again. bind looks each view up by resource id inside source, requires it to exist, and
 * casts it to the field's declared type; unbind sets the same four fields back to null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ExchangeResultActivity$$ViewBinder<T extends ExchangeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error ButterKnife raises when this id is missing from
    // the inflated view tree.
    view = finder.findRequiredView(source, R.id.backbutton, "field 'backbutton'");
    target.backbutton = finder.castView(view, R.id.backbutton, "field 'backbutton'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.status_title_view, "field 'statusTitleView'");
    target.statusTitleView = finder.castView(view, R.id.status_title_view, "field 'statusTitleView'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields stops the activity holding references to its views once unbound.
    target.backbutton = null;
    target.titleTv = null;
    target.statusTitleView = null;
    target.button = null;
  }
}
