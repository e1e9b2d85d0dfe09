/*
 * View holder for one row of item_physical_examination. Its annotated fields are filled from the
 * row view by PhysicalExaminationHolder$$ViewBinder and read by
 * PhysicalExaminationAdapter.bindView.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class PhysicalExaminationHolder extends BaseViewHolder {

    @Bind(R.id.default_select)
    ImageView defaultSelect;
    @Bind(R.id.default_select_linear)
    LinearLayout defaultSelectLinear;
    @Bind(R.id.distance_tv)
    TextView distanceTv;
    @Bind(R.id.service_name_tv)
    TextView serviceNameTv;
    @Bind(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @Bind(R.id.service_address_tv)
    TextView serviceAddressTv;
    /**
     * Tap target of the row; the adapter stores the row position in its tag.
     */
    @Bind(R.id.xuanzhong)
    LinearLayout xuanzhong;

    public PhysicalExaminationHolder(View view) {
        super(view);
    }
}
