/*
 * Binds activation_integral_tv and third_level as TextViews onto a VehicleIntegralHolderHolder,
 * the holder for points-history rows. A missing id or a different widget type stops binding with
 * an error naming the field. unbind nulls both fields so the holder keeps no views afterwards.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VehicleIntegralHolderHolder$$ViewBinder<T extends VehicleIntegralHolderHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.activation_integral_tv, "field 'activationIntegralTv'");
        target.activationIntegralTv = (TextView) finder.castView((View) view, R.id.activation_integral_tv, "field 'activationIntegralTv'");
        view = finder.findRequiredView(source, R.id.third_level, "field 'third_level'");
        target.third_level = (TextView) finder.castView((View) view, R.id.third_level, "field 'third_level'");
    }

    @Override
    public void unbind(T target) {
        target.activationIntegralTv = null;
        target.third_level = null;
    }
}
