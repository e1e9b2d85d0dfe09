/*
 * Wires the views of the activity's layout into its fields and routes four of them to its onClick,
 * then clears those fields again on unbind. bind looks up each id in the source with
 * findRequiredView, casts the view to the field's type with castView and assigns it. Four views
 * also get a debouncing listener that forwards the tap to target.onClick(view). unbind nulls the
 * same fourteen fields that bind sets, so the two methods must change together when a binding is
 * added or removed.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.ui.UiButton;

public class UploadExaminationDetailsActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.UploadExaminationDetailsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
        target.llBar = (LinearLayout) finder.castView(view, R.id.ll_bar, "field 'llBar'");
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
        // This field is declared as a plain View, so no cast step is needed.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = (View) finder.findRequiredView(source, R.id.et_examination_brand, "field 'etExaminationBrand'");
        target.etExaminationBrand = (EditTextContent) finder.castView(view, R.id.et_examination_brand, "field 'etExaminationBrand'");
        view = (View) finder.findRequiredView(source, R.id.et_examination_num, "field 'etExaminationNum'");
        target.etExaminationNum = (EditTextContent) finder.castView(view, R.id.et_examination_num, "field 'etExaminationNum'");
        // The field etExaminationCarNum takes the et_examination_frame_number view, and further
        // down etExaminationFrameNumber takes et_examination_car_num. The activity's validation
        // and upload code read the fields with these pairings.
        view = (View) finder.findRequiredView(source, R.id.et_examination_frame_number, "field 'etExaminationCarNum'");
        target.etExaminationCarNum = (EditTextContent) finder.castView(view, R.id.et_examination_frame_number, "field 'etExaminationCarNum'");
        view = (View) finder.findRequiredView(source, R.id.et_examination_car_xh, "field 'et_examination_car_xh'");
        target.et_examination_car_xh = (EditTextContent) finder.castView(view, R.id.et_examination_car_xh, "field 'et_examination_car_xh'");
        view = (View) finder.findRequiredView(source, R.id.driving_license_picture_img, "field 'drivingLicensePictureImg' and method 'onClick'");
        target.drivingLicensePictureImg = (ImageView) finder.castView(view, R.id.driving_license_picture_img, "field 'drivingLicensePictureImg'");
        // The debouncing listener drops a rapid repeat tap. The activity's single onClick tells
        // the four clickable views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onClick(view);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.driving_ybp_picture_img, "field 'driving_ybp_picture_img' and method 'onClick'");
        target.driving_ybp_picture_img = (ImageView) finder.castView(view, R.id.driving_ybp_picture_img, "field 'driving_ybp_picture_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onClick(view);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'");
        target.photoGrid = (NoScrollGridView) finder.castView(view, R.id.photo_grid, "field 'photoGrid'");
        // The upload and submit buttons use the same debounced routing; their branches in onClick
        // start network calls.
        view = (View) finder.findRequiredView(source, R.id.upload_bt, "field 'uploadBt' and method 'onClick'");
        target.uploadBt = (UiButton) finder.castView(view, R.id.upload_bt, "field 'uploadBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onClick(view);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.go_tj_bt, "field 'go_tj_bt' and method 'onClick'");
        target.go_tj_bt = (UiButton) finder.castView(view, R.id.go_tj_bt, "field 'go_tj_bt'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onClick(view);

            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_vehicle_information, "field 'activityVehicleInformation'");
        target.activityVehicleInformation = (RelativeLayout) finder.castView(view, R.id.activity_vehicle_information, "field 'activityVehicleInformation'");
        view = (View) finder.findRequiredView(source, R.id.et_examination_car_num, "field 'etExaminationFrameNumber'");
        target.etExaminationFrameNumber = (EditTextContent) finder.castView(view, R.id.et_examination_car_num, "field 'etExaminationFrameNumber'");
    }

    @Override
    public void unbind(T target) {
        target.llBar = null;
        target.titleTv = null;
        target.view = null;
        target.etExaminationBrand = null;
        target.etExaminationNum = null;
        target.etExaminationCarNum = null;
        target.et_examination_car_xh = null;
        target.drivingLicensePictureImg = null;
        target.driving_ybp_picture_img = null;
        target.photoGrid = null;
        target.uploadBt = null;
        target.go_tj_bt = null;
        target.activityVehicleInformation = null;
        target.etExaminationFrameNumber = null;
    }
}
