/*
 * Wires the five view fields of a GasStationAdapter2.AddressHolder to their views by resource id,
 * and clears them again. bind must run before the holder's fields are read, and unbind drops the
 * references.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GasStationAdapter2$AddressHolder$$ViewBinder<T extends GasStationAdapter2.AddressHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails here, with the field named in the message,
   * instead of surfacing later as a null or bad cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gas_station_img, "field 'gasStationImg'");
    target.gasStationImg = finder.castView(view, R.id.gas_station_img, "field 'gasStationImg'");
    view = finder.findRequiredView(source, R.id.gas_station_name_tv, "field 'gasStationNameTv'");
    target.gasStationNameTv = finder.castView(view, R.id.gas_station_name_tv, "field 'gasStationNameTv'");
    view = finder.findRequiredView(source, R.id.distance_tv, "field 'distanceTv'");
    target.distanceTv = finder.castView(view, R.id.distance_tv, "field 'distanceTv'");
    view = finder.findRequiredView(source, R.id.go_btn, "field 'goBtn'");
    target.goBtn = finder.castView(view, R.id.go_btn, "field 'goBtn'");
    view = finder.findRequiredView(source, R.id.go_detail, "field 'goDetail'");
    target.goDetail = finder.castView(view, R.id.go_detail, "field 'goDetail'");
  }

  /**
   * Nulls every bound field. The holder's views must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.gasStationImg = null;
    target.gasStationNameTv = null;
    target.distanceTv = null;
    target.goBtn = null;
    target.goDetail = null;
  }
}
