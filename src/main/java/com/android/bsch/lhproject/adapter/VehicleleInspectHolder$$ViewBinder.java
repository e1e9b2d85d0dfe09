/*
 * Looks up default_select as an ImageView and car_name as a TextView in the row and stores them on
 * a VehicleleInspectHolder. If either id is missing or has a different view type, the bind fails
 * with the quoted field name. unbind returns both fields to null.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VehicleleInspectHolder$$ViewBinder<T extends VehicleleInspectHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.default_select, "field 'defaultSelect'");
        target.defaultSelect = (ImageView) finder.castView((View) view, R.id.default_select, "field 'defaultSelect'");
        view = finder.findRequiredView(source, R.id.car_name, "field 'car_name'");
        target.car_name = (TextView) finder.castView((View) view, R.id.car_name, "field 'car_name'");

    }

    @Override
    public void unbind(T target) {
        target.defaultSelect = null;
        target.car_name = null;

    }
}
