/*
 * Connects each view field of VehicleInformationHolder to the view with the matching id inside a
 * row, and later clears them. bind looks up every id in source through the finder and casts it to
 * the field's type, so the row layout must contain all seven ids with those widget types. The
 * quoted text names the field in the error raised when a view is missing or has another type.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VehicleInformationHolder$$ViewBinder<T extends VehicleInformationHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        // findRequiredView fails rather than returning null, so a layout without default_select
        // stops binding at this first lookup.
        view = finder.findRequiredView(source, R.id.default_select, "field 'defaultSelect'");
        target.defaultSelect = (ImageView) finder.castView((View) view, R.id.default_select, "field 'defaultSelect'");
        view = finder.findRequiredView(source, R.id.default_text, "field 'defaultText'");
        target.defaultText = (TextView) finder.castView((View) view, R.id.default_text, "field 'defaultText'");
        view = finder.findRequiredView(source, R.id.default_linear, "field 'defaultLinear'");
        target.defaultLinear = (LinearLayout) finder.castView((View) view, R.id.default_linear, "field 'defaultLinear'");
        view = finder.findRequiredView(source,
                R.id.no_physical_examination_tv, "field 'noPhysicalExaminationTv'");
        target.noPhysicalExaminationTv = (TextView) finder.castView((View) view,
                R.id.no_physical_examination_tv, "field 'noPhysicalExaminationTv'");
        view = finder.findRequiredView(source, R.id.car_brand_name, "field 'carBrandName'");
        target.carBrandName = (TextView) finder.castView((View) view, R.id.car_brand_name, "field 'carBrandName'");
        view = finder.findRequiredView(source, R.id.chock_id, "field 'chock_id'");
        target.chock_id = (LinearLayout) finder.castView((View) view, R.id.chock_id, "field 'chock_id'");
        view = finder.findRequiredView(source, R.id.car_name, "field 'car_name'");
        target.car_name = (TextView) finder.castView((View) view, R.id.car_name, "field 'car_name'");
    }

    /**
     * After this call all seven fields are null, so any later use of the holder's views meets null
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.defaultSelect = null;
        target.defaultText = null;
        target.defaultLinear = null;
        target.noPhysicalExaminationTv = null;
        target.carBrandName = null;
        target.chock_id = null;
        target.car_name = null;
    }
}
