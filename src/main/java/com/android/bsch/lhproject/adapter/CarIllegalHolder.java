/*
 * Row holder whose @Bind fields name the view ids that the matching ViewBinder looks up and
 * assigns. The fields are package-private so that binder can set them.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class CarIllegalHolder extends BaseViewHolder {
    @Bind(R.id.illregal_address_tv)
    TextView illregalAddressTv;
    @Bind(R.id.illregal_time_tv)
    TextView illregalTimeTv;
    @Bind(R.id.illregal_behavior_tv)
    TextView illregalBehaviorTv;
    @Bind(R.id.fine_tv)
    TextView fineTv;
    @Bind(R.id.treatment_status)
    TextView treatmentStatus;
    public CarIllegalHolder(View itemView) {
        super(itemView);
    }
}
