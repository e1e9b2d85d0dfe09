/*
 * Row holder for one comment image; ImgHolder$$ViewBinder fills chlidOrderImg from the row using
 * the id in the @Bind annotation.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class ImgHolder extends BaseViewHolder {
    public ImgHolder(View viewItem) {
        super(viewItem);
    }
    @Bind(R.id.chlid_order_img)
    ImageView chlidOrderImg;
}
