/*
 * Row holder with thirteen views bound by id: TextViews, two ImageViews, a RelativeLayout, a
 * LinearLayout and a plain View. InformationCentreHolde$$ViewBinder fills each field using the id
 * in its @Bind annotation.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class InformationCentreHolde extends BaseViewHolder {
    @Bind(R.id.car_name_tv)
    TextView car_name_tv;
    @Bind(R.id.car_name)
    TextView car_name;
    @Bind(R.id.no_physical_examination_tv)
    TextView no_physical_examination_tv;
    @Bind(R.id.mileage_num_tv)
    TextView mileage_num_tv;
    @Bind(R.id.frame_number_tv)
    TextView frame_number_tv;
    @Bind(R.id.car_num_tv)
    TextView car_num_tv;
    @Bind(R.id.phone_tv)
    TextView phone_tv;
    @Bind(R.id.driving_license_picture_img)
    ImageView driving_license_picture_img;
    @Bind(R.id.ry)
    RelativeLayout ry;
    @Bind(R.id.piat_name)
    TextView piat_name;
    @Bind(R.id.xingqi)
    LinearLayout xingqi;
    @Bind(R.id.arrow_img)
    ImageView arrow_img;
    /**
     * Declared as a plain View, so any widget under the view id can bind here without a cast.
     */
    @Bind(R.id.view)
    View view;

    public InformationCentreHolde(View viewItem) {
        super(viewItem);
    }
}
