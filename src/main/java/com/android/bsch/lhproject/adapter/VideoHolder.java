/*
 * Holds the views of one list row: a rounded image, four name, title and address texts, four more
 * texts, two clickable LinearLayouts and two ImageViews, all filled by VideoHolder$$ViewBinder.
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

class VideoHolder extends BaseViewHolder {
    @Bind(R.id.service_provider_img)
    RoundedImageView serviceProviderImg;
    @Bind(R.id.service_provider_name_tv)
    TextView serviceProviderNameTv;
    @Bind(R.id.service_provider_title_tv)
    TextView serviceProviderTitleTv;
    @Bind(R.id.service_provider_address_tv)
    TextView serviceProviderAddressTv;
    @Bind(R.id.serivice_num)
    TextView serivice_num;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.good_pro)
    TextView good_pro;
    @Bind(R.id.good_num)
    TextView good_num;
    @Bind(R.id.go_btn)
    LinearLayout go_btn;
    @Bind(R.id.call)
    ImageView call;
    @Bind(R.id.loc_btn)
    LinearLayout loc_btn;
    @Bind(R.id.hm_img1)
    ImageView hm_img1;

    /**
     * The row view goes to BaseViewHolder unchanged, and no lookup happens in this constructor.
     */
    public VideoHolder(View itemView) {
        super(itemView);
    }
}
