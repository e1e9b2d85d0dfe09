/*
 * Row holder for OrderImgAdapter holding its single image view, which OrderImgHolder$$ViewBinder
 * fills from the @Bind id.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class OrderImgHolder extends BaseViewHolder {
    @Bind(R.id.chlid_order_img)
    ImageView chlidOrderImg;

    public OrderImgHolder(View v) {
        super(v);
    }
}
