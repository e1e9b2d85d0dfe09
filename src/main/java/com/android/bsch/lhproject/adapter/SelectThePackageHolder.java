/*
 * Holds the views of one package row: the select icon, the product image, the name and
 * specification texts, and the clickable layout. Each is tied by @Bind to its id and filled by
 * SelectThePackageHolder$$ViewBinder.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class SelectThePackageHolder extends BaseViewHolder {
    @Bind(R.id.select_img)
    ImageView selectImg;
    @Bind(R.id.ingview)
    ImageView ingview;
    @Bind(R.id.third_level)
    TextView third_level;//商品名称
    @Bind(R.id.third_leve)
    TextView third_leve;//规格
    @Bind(R.id.relay)
    RelativeLayout relay;//点击选择

    public SelectThePackageHolder(View view) {
        super(view);
    }
}
