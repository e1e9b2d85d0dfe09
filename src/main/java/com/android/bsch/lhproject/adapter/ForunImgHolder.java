/*
 * Holds the one square image view of a forum picture cell, assigned by ForunImgHolder$$ViewBinder.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class ForunImgHolder extends BaseViewHolder {
    @Bind(R.id.squared_img)
    ImageView squaredImg;

    public ForunImgHolder(View view) {
        super(view);
    }
}
