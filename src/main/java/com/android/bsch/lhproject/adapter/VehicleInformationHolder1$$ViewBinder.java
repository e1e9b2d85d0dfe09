/*
 * Looks up the four views of a VehicleInformationHolder1 row by id, casts each one to its field
 * type and stores it on the target; unbind nulls the same four fields. The row layout must hold
 * default_select as an ImageView, car_brand_name and car_liance as TextViews, and chock_id as a
 * RelativeLayout, or binding fails with the quoted field name.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VehicleInformationHolder1$$ViewBinder<T extends VehicleInformationHolder1>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.default_select, "field 'defaultSelect'");
        target.defaultSelect = (ImageView) finder.castView((View) view, R.id.default_select, "field 'defaultSelect'");
        view = finder.findRequiredView(source, R.id.car_brand_name, "field 'car_brand_name'");
        target.car_brand_name = (TextView) finder.castView((View) view, R.id.car_brand_name, "field 'car_brand_name'");
        view = finder.findRequiredView(source, R.id.car_liance, "field 'car_liance'");
        target.car_liance = (TextView) finder.castView((View) view, R.id.car_liance, "field 'car_liance'");
        // Here chock_id must be a RelativeLayout, unlike the LinearLayout with the same id in
        // VehicleInformationHolder, so the two holders cannot share one row layout.
        view = finder.findRequiredView(source, R.id.chock_id, "field 'chock_id'");
        target.chock_id = (RelativeLayout) finder.castView((View) view, R.id.chock_id, "field 'chock_id'");
    }

    @Override
    public void unbind(T target) {
        target.defaultSelect = null;
        target.car_brand_name = null;
        target.car_liance = null;
        target.chock_id = null;
    }
}
