/*
 * Binds VehicleAppealActivity's photo grid, title, four input fields and driving-licence image,
 * and routes clicks on the licence image and the submit button to the activity's single onClick,
 * which tells them apart by view id. The licence image is both a field and a click source, so it
 * is looked up once and used for both. bind must run before onInit touches the fields; unbind
 * clears the seven fields but leaves both click listeners in place on their views. Every lookup
 * uses findRequiredView, so a layout lacking any listed id throws during bind with the quoted
 * description.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class VehicleAppealActivity$$ViewBinder<T extends VehicleAppealActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to the field's declared type; a layout view of a different class fails
        // here rather than at first use.
        view = finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'");
        target.photoGrid = finder.castView(view, R.id.photo_grid, "field 'photoGrid'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.et_vehicle_transfer_name, "field 'etVehicleTransferName'");
        target.etVehicleTransferName = finder.castView(view, R.id.et_vehicle_transfer_name, "field 'etVehicleTransferName'");
        view = finder.findRequiredView(source, R.id.et_vehicle_transfer_phone, "field 'etVehicleTransferPhone'");
        target.etVehicleTransferPhone = finder.castView(view, R.id.et_vehicle_transfer_phone, "field 'etVehicleTransferPhone'");
        view = finder.findRequiredView(source, R.id.et_vehicle_transfer_car_num, "field 'etVehicleTransferCarNum'");
        target.etVehicleTransferCarNum = finder.castView(view, R.id.et_vehicle_transfer_car_num, "field 'etVehicleTransferCarNum'");
        view = finder.findRequiredView(source, R.id.et_vehicle_reason_id_num, "field 'etVehicleReasonIdNum'");
        target.etVehicleReasonIdNum = finder.castView(view, R.id.et_vehicle_reason_id_num, "field 'etVehicleReasonIdNum'");
        // The same view reference serves the field and the listener, so the description names both
        // uses for the error message.
        view = finder.findRequiredView(source, R.id.driving_license_picture_img, "field 'drivingLicensePictureImg' and method 'onClick'");
        target.drivingLicensePictureImg = finder.castView(view, R.id.driving_license_picture_img, "field 'drivingLicensePictureImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        // btn_cancle has no field; it is only a click source, and in the activity it triggers
        // submission, not cancellation.
        view = finder.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // The two listeners set in bind are not removed here and keep target reachable from their
        // views.
        target.photoGrid = null;
        target.titleTv = null;
        target.etVehicleTransferName = null;
        target.etVehicleTransferPhone = null;
        target.etVehicleTransferCarNum = null;
        target.etVehicleReasonIdNum = null;
        target.drivingLicensePictureImg = null;
    }
}
