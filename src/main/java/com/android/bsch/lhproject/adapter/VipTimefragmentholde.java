/*
 * Holds the one image view of a time-slot row, which the generated binder fills.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class VipTimefragmentholde extends BaseViewHolder {
    @Bind(R.id.img)
    ImageView img;

    public VipTimefragmentholde(View itemView) {
        super(itemView);
    }
}
