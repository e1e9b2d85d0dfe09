/*
 * Holds one ImageView for a row, filled by CommodityHolder$$ViewBinder from the chlid_order_img
 * id.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class CommodityHolder extends BaseViewHolder {
    @Bind(R.id.chlid_order_img)
    ImageView chlidOrderImg;

    public CommodityHolder(View root) {
        super(root);
    }
}
