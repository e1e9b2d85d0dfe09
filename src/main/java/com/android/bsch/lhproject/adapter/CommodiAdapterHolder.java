/*
 * Keeps references to the five views of one product row, filled by
 * CommodiAdapterHolder$$ViewBinder and written by CommodiAdapter.bindView. Nothing in bindView
 * sets shop_gn.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class CommodiAdapterHolder extends BaseViewHolder {

    @Bind(R.id.shop_img)
    ImageView shop_img;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.shop_gn)
    TextView shop_gn;
    @Bind(R.id.money_shop)
    TextView money_shop;
    @Bind(R.id.kg_shop)
    TextView kg_shop;

    public CommodiAdapterHolder(View root) {
        super(root);
    }
}
