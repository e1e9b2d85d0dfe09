/*
 * Wires the vehicle transfer screen's layout views into the activity's fields and routes two of
 * them to its onClick. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. The licence image and the cancel button also get a
 * click listener that forwards the clicked view to target.onClick, so both share one handler that
 * switches on the view id. unbind nulls the eight view fields, so the target stops holding the
 * views; the click listeners stay attached to the views themselves.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.NoScrollGridView;

public class VehicleTransferActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.VehicleTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and the description string names the field or method
    // that needed the view, for use if the id cannot be found.
    View view;
    view = (View) finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'");
    target.photoGrid = (NoScrollGridView) finder.castView(view, R.id.photo_grid, "field 'photoGrid'");
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.driving_license_picture_img, "field 'drivingLicensePictureImg' and method 'onClick'");
    target.drivingLicensePictureImg = (ImageView) finder.castView(view, R.id.driving_license_picture_img, "field 'drivingLicensePictureImg'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap on the licence image opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_vehicle_transfer_name, "field 'etVehicleTransferName'");
    target.etVehicleTransferName = (EditTextContent) finder.castView(view, R.id.et_vehicle_transfer_name, "field 'etVehicleTransferName'");
    view = (View) finder.findRequiredView(source, R.id.et_vehicle_transfer_phone, "field 'etVehicleTransferPhone'");
    target.etVehicleTransferPhone = (EditTextContent) finder.castView(view, R.id.et_vehicle_transfer_phone, "field 'etVehicleTransferPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_vehicle_transfer_car_num, "field 'etVehicleTransferCarNum'");
    target.etVehicleTransferCarNum = (EditTextContent) finder.castView(view, R.id.et_vehicle_transfer_car_num, "field 'etVehicleTransferCarNum'");
    view = (View) finder.findRequiredView(source, R.id.et_vehicle_transfer_id_num, "field 'etVehicleTransferIdNum'");
    target.etVehicleTransferIdNum = (EditTextContent) finder.castView(view, R.id.et_vehicle_transfer_id_num, "field 'etVehicleTransferIdNum'");
    view = (View) finder.findRequiredView(source, R.id.et_vehicle_reason_id_num, "field 'etVehicleReasonIdNum'");
    target.etVehicleReasonIdNum = (EditTextContent) finder.castView(view, R.id.et_vehicle_reason_id_num, "field 'etVehicleReasonIdNum'");
    // The cancel button is bound only for its click, so no field is stored for it and unbind has
    // nothing to clear.
    view = (View) finder.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same order bind set them; any field read after unbind and before the
    // next bind is null.
    target.photoGrid = null;
    target.titleTv = null;
    target.drivingLicensePictureImg = null;
    target.etVehicleTransferName = null;
    target.etVehicleTransferPhone = null;
    target.etVehicleTransferCarNum = null;
    target.etVehicleTransferIdNum = null;
    target.etVehicleReasonIdNum = null;
  }
}
