/*
 * Connects thirteen views of an InformationCentreHolde row to its fields: eight TextViews, two
 * ImageViews, a RelativeLayout, a LinearLayout and one plain View. bind resolves every id with
 * findRequiredView, in the order the fields are declared, and casts each result to its field type.
 * unbind sets all thirteen fields to null, so the holder's fields are usable only between the two
 * calls.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class InformationCentreHolde$$ViewBinder<T extends InformationCentreHolde> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // car_name_tv and car_name use different ids and fill different fields. Both ids must exist in
    // the row, because findRequiredView raises an error that names the field when one is missing.
    view = finder.findRequiredView(source, R.id.car_name_tv, "field 'car_name_tv'");
    target.car_name_tv = finder.castView(view, R.id.car_name_tv, "field 'car_name_tv'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'car_name'");
    target.car_name = finder.castView(view, R.id.car_name, "field 'car_name'");
    view = finder.findRequiredView(source, R.id.no_physical_examination_tv, "field 'no_physical_examination_tv'");
    target.no_physical_examination_tv = finder.castView(view, R.id.no_physical_examination_tv, "field 'no_physical_examination_tv'");
    view = finder.findRequiredView(source, R.id.mileage_num_tv, "field 'mileage_num_tv'");
    target.mileage_num_tv = finder.castView(view, R.id.mileage_num_tv, "field 'mileage_num_tv'");
    view = finder.findRequiredView(source, R.id.frame_number_tv, "field 'frame_number_tv'");
    target.frame_number_tv = finder.castView(view, R.id.frame_number_tv, "field 'frame_number_tv'");
    view = finder.findRequiredView(source, R.id.car_num_tv, "field 'car_num_tv'");
    target.car_num_tv = finder.castView(view, R.id.car_num_tv, "field 'car_num_tv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    // The view is cast to ImageView, the field's type; a different view type under this id fails
    // in castView with a message naming the field.
    view = finder.findRequiredView(source, R.id.driving_license_picture_img, "field 'driving_license_picture_img'");
    target.driving_license_picture_img = finder.castView(view, R.id.driving_license_picture_img, "field 'driving_license_picture_img'");
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.ry, "field 'ry'");
    view = finder.findRequiredView(source, R.id.piat_name, "field 'piat_name'");
    target.piat_name = finder.castView(view, R.id.piat_name, "field 'piat_name'");
    view = finder.findRequiredView(source, R.id.xingqi, "field 'xingqi'");
    target.xingqi = finder.castView(view, R.id.xingqi, "field 'xingqi'");
    view = finder.findRequiredView(source, R.id.arrow_img, "field 'arrow_img'");
    target.arrow_img = finder.castView(view, R.id.arrow_img, "field 'arrow_img'");
    // The view field is declared as a plain View, so the found view is assigned directly, without
    // castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so reading the holder after unbind yields null
    // views.
    target.car_name_tv = null;
    target.car_name = null;
    target.no_physical_examination_tv = null;
    target.mileage_num_tv = null;
    target.frame_number_tv = null;
    target.car_num_tv = null;
    target.phone_tv = null;
    target.driving_license_picture_img = null;
    target.ry = null;
    target.piat_name = null;
    target.xingqi = null;
    target.arrow_img = null;
    target.view = null;
  }
}
