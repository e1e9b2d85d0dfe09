/*
 * Holds the four TextViews of a bank detail row. The binder in this package assigns the fields by
 * id, and BankDetailsListAdapter sets their labels and colors.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class BankDetailsListHolder extends BaseViewHolder {

    @Bind(R.id.detalis_type_tv)
    TextView detalisTypeTv;
    @Bind(R.id.treatment_status)
    TextView treatmentStatus;
    @Bind(R.id.detalis_time_tv)
    TextView detalisTimeTv;
    @Bind(R.id.detalis_num_tv)
    TextView detalisNumTv;

    public BankDetailsListHolder(View view) {
        super(view);
    }
}
