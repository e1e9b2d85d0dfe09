/*
 * Holds the twelve views of one provider row that MoreServiceProviderAdapter fills in bindView;
 * each @Bind id names the layout view that the binder assigns to that field.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The fields stay package-private because the binder in this package writes them directly;
 * ButterKnife cannot assign private fields.
 */
class MoreServiceProviderHolder extends BaseViewHolder {
    @Bind(R.id.default_select)
    ImageView default_select;
    @Bind(R.id.lin)
    LinearLayout lin;
    @Bind(R.id.service_provider_img)
    RoundedImageView service_provider_img;
    @Bind(R.id.service_provider_name_tv)
    TextView service_provider_name_tv;
    @Bind(R.id.service_provider_address_tv)
    TextView service_provider_address_tv;
    @Bind(R.id.serivice_num)
    TextView serivice_num;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.good_num)
    TextView good_num;
    @Bind(R.id.good_pro)
    TextView good_pro;
    @Bind(R.id.service_provider_title_tv)
    TextView service_provider_title_tv;
    @Bind(R.id.go_btn_icon)
    ImageView go_btn_icon;
    @Bind(R.id.call)
    ImageView call;

    /**
     * Only passes the row view up; the fields are filled by the binder's bind method, not here.
     */
    public MoreServiceProviderHolder(View convertView) {
        super(convertView);
    }
}
