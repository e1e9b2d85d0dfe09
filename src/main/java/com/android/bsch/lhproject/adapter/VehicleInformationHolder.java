/*
 * Holds the views of one vehicle-information row, each field tied by @Bind to a layout id. The
 * fields stay package-private because the matching ViewBinder in this package assigns them
 * directly.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class VehicleInformationHolder extends BaseViewHolder {

    @Bind(R.id.default_select)
    ImageView defaultSelect;
    @Bind(R.id.default_text)
    TextView defaultText;
    @Bind(R.id.default_linear)
    LinearLayout defaultLinear;
    @Bind(R.id.no_physical_examination_tv)
    TextView noPhysicalExaminationTv;
    @Bind(R.id.car_brand_name)
    TextView carBrandName;
    /**
     * chock_id is the tap target that carries the row position in its tag.
     */
    @Bind(R.id.chock_id)
    LinearLayout chock_id;
    @Bind(R.id.car_name)
    TextView car_name;

    public VehicleInformationHolder(View view) {
        super(view);
    }
}
