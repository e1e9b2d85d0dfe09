/*
 * Holder with a single ImageView; InformationCentre$$ViewBinder fills and clears it using the img
 * id.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class InformationCentre extends BaseViewHolder {
    @Bind(R.id.img)
    ImageView img;

    public InformationCentre(View viewItem) {
        super(viewItem);
    }
}
