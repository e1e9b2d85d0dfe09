/*
 * Row holder for PackageGoodsAdpter with the gift image, title, detail text and the clickable lin
 * container. PackageGoodsHolder$$ViewBinder fills each field from its @Bind id.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class PackageGoodsHolder extends BaseViewHolder {
    @Bind(R.id.package_img)
    ImageView packageImg;
    @Bind(R.id.package_title_tv)
    TextView packageTitleTv;
    @Bind(R.id.package_detail_tv)
    TextView packageDetailTv;
    @Bind(R.id.lin)
    LinearLayout lin;

    public PackageGoodsHolder(View v) {
        super(v);
    }
}
