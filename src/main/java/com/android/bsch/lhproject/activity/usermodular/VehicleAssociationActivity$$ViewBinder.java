/*
 * Connects the vehicle association screen's views to its fields and its submit button to its
 * onClick method. bind looks up each required view by id in the source, casts it into the matching
 * field of the target, and then attaches a click listener to the submit button. unbind sets the
 * four view fields back to null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;

public class VehicleAssociationActivity$$ViewBinder<T extends VehicleAssociationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so the layout must contain
    // every one of these views.
    view = finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.user_name_et, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.user_phone_et, "field 'userPhoneEt'");
    target.userPhoneEt = finder.castView(view, R.id.user_phone_et, "field 'userPhoneEt'");
    view = finder.findRequiredView(source, R.id.user_car_num_et, "field 'userCarNumEt'");
    target.userCarNumEt = finder.castView(view, R.id.user_car_num_et, "field 'userCarNumEt'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The submit button is looked up only to attach its listener and is never stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_sumbit, "method 'onClick'");
    // The debouncing listener drops clicks that follow too quickly, so a double tap does not send
    // the association request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the submit button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.userNameEt = null;
    target.userPhoneEt = null;
    target.userCarNumEt = null;
    target.titleTv = null;
  }
}
