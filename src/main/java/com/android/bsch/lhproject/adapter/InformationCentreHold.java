/*
 * Holds a row's views, each found by the id in its @Bind annotation and filled by
 * InformationCentreHold$$ViewBinder.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class InformationCentreHold extends BaseViewHolder {
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.ws_numbwe)
    TextView ws_numbwe;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.lince_car)
    TextView lince_car;
    @Bind(R.id.number_math)
    TextView number_math;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.car_name)
    TextView car_name;
    @Bind(R.id.ws_user_nuber)
    TextView ws_user_nuber;
    /**
     * These two fields are layout containers rather than TextViews, so the binder casts them to
     * RelativeLayout and LinearLayout.
     */
    @Bind(R.id.rey_out)
    RelativeLayout rey_out;
    @Bind(R.id.linear_text)
    LinearLayout linear_text;
    public InformationCentreHold(View viewItem) {
        super(viewItem);
    }
}
