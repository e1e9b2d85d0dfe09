/*
 * Holds the car name text and default toggle image of one inspection row; VehicleInspectAdapter
 * sets the image from the item's default flag.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class VehicleleInspectHolder extends BaseViewHolder {

    @Bind(R.id.car_name)
    TextView car_name;

    @Bind(R.id.default_select)
    ImageView defaultSelect;

    public VehicleleInspectHolder(View view) {
        super(view);
    }
}
