/*
 * Row holder for VehicleDetailsAdapter; its only field, timeTv, is filled from the time_tv view
 * through ButterKnife's @Bind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class VehicleDetailsHolder extends BaseViewHolder {
    @Bind(R.id.time_tv)
    TextView timeTv;

    public VehicleDetailsHolder(View view) {
        super(view);
    }

}
