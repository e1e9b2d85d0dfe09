/*
 * Row holder for a child order with an image, a title and an appointment label, which
 * ChildOrderHolder$$ViewBinder fills from the R.id in each @Bind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

class ChildOrderHolder extends BaseViewHolder {
    /**
     * The fields are package-private so the binder in this package can assign them.
     */
    @Bind(R.id.child_img)
    RoundedImageView childImg;
    @Bind(R.id.chlid_title_tv)
    TextView chlidTitleTv;
    @Bind(R.id.tv_appoint)
    TextView mAppoint;
    public ChildOrderHolder(View itemView) {
        super(itemView);
    }
}
