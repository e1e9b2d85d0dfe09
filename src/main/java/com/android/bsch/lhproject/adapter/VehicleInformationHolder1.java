/*
 * Holds the toggle image, brand name, licence text and tap area of one vehicle-list row.
 * Vehiclelisadapter fills these fields, and the matching ViewBinder sets them through package
 * access.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class VehicleInformationHolder1 extends BaseViewHolder {

    @Bind(R.id.default_select)
    ImageView defaultSelect;
    @Bind(R.id.car_brand_name)
    TextView car_brand_name;
    @Bind(R.id.car_liance)
    TextView car_liance;
    @Bind(R.id.chock_id)
    RelativeLayout chock_id;

    public VehicleInformationHolder1(View view) {
        super(view);
    }
}
