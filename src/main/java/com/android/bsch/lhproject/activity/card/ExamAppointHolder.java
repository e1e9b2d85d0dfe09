/*
 * Row holder for ExamAppointmentAdapter, with a vehicle's licence text and its default toggle
 * image, set by ExamAppointHolder$$ViewBinder.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class ExamAppointHolder extends BaseViewHolder {
    @Bind(R.id.car_num)
    TextView car_num;
    @Bind(R.id.default_select)
    ImageView defaultSelect;


    public ExamAppointHolder(View itemView) {
        super(itemView);
    }
}
