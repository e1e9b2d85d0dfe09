/*
 * Holds the name and total-points text views of one VehicleIntegralAdapter row, which its
 * ViewBinder assigns through package access.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class VehicleIntegralHolder extends BaseViewHolder {

    @Bind(R.id.car_integral)
    TextView car_integral;
    @Bind(R.id.car_name)
    TextView car_name;

    public VehicleIntegralHolder(View view) {
        super(view);
    }

}
