/*
 * Holds one points-history row: activationIntegralTv receives the signed amount and third_level
 * the formatted date, both set in VehicleIntegralDetailsAdapter.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class VehicleIntegralHolderHolder extends BaseViewHolder {

    @Bind(R.id.activation_integral_tv)
    TextView activationIntegralTv;
    @Bind(R.id.third_level)
    TextView third_level;

    public VehicleIntegralHolderHolder(View view) {
        super(view);
    }

}
