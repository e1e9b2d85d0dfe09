/*
 * Finds car_integral and car_name in the row as TextViews and stores them on a
 * VehicleIntegralHolder, failing with the quoted field name if either is missing or is not a
 * TextView; unbind sets both back to null.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VehicleIntegralHolder$$ViewBinder<T extends VehicleIntegralHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.car_integral, "field 'car_integral'");
        target.car_integral = (TextView) finder.castView((View) view, R.id.car_integral, "field 'car_integral'");
        view = finder.findRequiredView(source, R.id.car_name, "field 'car_name'");
        target.car_name = (TextView) finder.castView((View) view, R.id.car_name, "field 'car_name'");
    }

    @Override
    public void unbind(T target) {
        target.car_integral = null;
        target.car_name = null;
    }
}
