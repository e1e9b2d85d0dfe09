/*
 * Connects the activity's fields to views in its inflated layout and sends clicks to its single
 * click handler. bind looks up ten views by id and assigns each one to the matching field of the
 * target. It also attaches a click listener to four of them that forwards every click to
 * target.OnClick, where the view id picks the action. unbind clears the same ten fields so the
 * target no longer holds the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class AddBankCard3Activity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.AddBankCard3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is not
    // in the source, so every listed id must exist in the layout. castView then converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.code_bt, "field 'code_bt'");
    target.code_bt = finder.castView(view, R.id.code_bt, "field 'code_bt'");
    view = finder.findRequiredView(source, R.id.register_time_bt, "field 'registerTimeBt' and method 'OnClick'");
    target.registerTimeBt = finder.castView(view, R.id.register_time_bt, "field 'registerTimeBt'");
    // The debouncing listener filters rapid repeat clicks before calling doClick, which passes the
    // clicked view on so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_code_view, "field 'noCodeView' and method 'OnClick'");
    target.noCodeView = finder.castView(view, R.id.no_code_view, "field 'noCodeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_information_bt, "field 'vehicleInformationBt' and method 'OnClick'");
    target.vehicleInformationBt = finder.castView(view, R.id.vehicle_information_bt, "field 'vehicleInformationBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_vehicle_information, "field 'activityVehicleInformation'");
    target.activityVehicleInformation = finder.castView(view, R.id.activity_vehicle_information, "field 'activityVehicleInformation'");
    view = finder.findRequiredView(source, R.id.squared_img, "field 'squared_img' and method 'OnClick'");
    target.squared_img = finder.castView(view, R.id.squared_img, "field 'squared_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.backButton = null;
    target.titleTv = null;
    target.phoneView = null;
    target.codeEdit = null;
    target.code_bt = null;
    target.registerTimeBt = null;
    target.noCodeView = null;
    target.vehicleInformationBt = null;
    target.activityVehicleInformation = null;
    target.squared_img = null;
  }
}
