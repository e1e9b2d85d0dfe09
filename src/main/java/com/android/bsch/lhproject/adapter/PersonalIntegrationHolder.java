/*
 * Row holder for PersonalIntegrationAdapter with text views for the points change, type label,
 * date and balance. PersonalIntegrationHolder$$ViewBinder fills each one from its @Bind id.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class PersonalIntegrationHolder extends BaseViewHolder {
    @Bind(R.id.num_tv)
    TextView numTv;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.left_num)
    TextView left_num;

    public PersonalIntegrationHolder(View v) {
        super(v);
    }
}
