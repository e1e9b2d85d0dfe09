/*
 * Wires the gas station detail screen's views into its fields and releases them again. bind looks
 * up each view by id in the given source and casts it to the field's type. unbind clears those
 * same fields so the activity stops holding the views after teardown.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GasStationDetailActivity$$ViewBinder<T extends GasStationDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so
        // every listed id must exist in the inflated layout; castView fails the same way when the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.gas_station_img, "field 'gasStationImg'");
        target.gasStationImg = finder.castView(view, R.id.gas_station_img, "field 'gasStationImg'");
        view = finder.findRequiredView(source, R.id.gas_station_name_tv, "field 'gasStationNameTv'");
        target.gasStationNameTv = finder.castView(view, R.id.gas_station_name_tv, "field 'gasStationNameTv'");
        view = finder.findRequiredView(source, R.id.distance_tv, "field 'distanceTv'");
        target.distanceTv = finder.castView(view, R.id.distance_tv, "field 'distanceTv'");
        view = finder.findRequiredView(source, R.id.go_btn, "field 'goBtn'");
        target.goBtn = finder.castView(view, R.id.go_btn, "field 'goBtn'");
        view = finder.findRequiredView(source, R.id.gas_address, "field 'gasAddress'");
        target.gasAddress = finder.castView(view, R.id.gas_address, "field 'gasAddress'");
        view = finder.findRequiredView(source, R.id.gas_phone, "field 'gasPhone'");
        target.gasPhone = finder.castView(view, R.id.gas_phone, "field 'gasPhone'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the seven fields that bind sets, so a field added to bind needs a
        // matching line here.
        target.titleTv = null;
        target.gasStationImg = null;
        target.gasStationNameTv = null;
        target.distanceTv = null;
        target.goBtn = null;
        target.gasAddress = null;
        target.gasPhone = null;
    }
}
