/*
 * Shows a list of Picparams in a recycler, one image view per item, loaded from the item's image
 * address.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Picparams;
import com.bumptech.glide.Glide;

public class ForumImgAdapter extends BaseRecyAdapter<ForunImgHolder, Picparams> {

    @Override
    protected int getItemLayout() {
        return R.layout.imgview;
    }

    @Override
    protected ForunImgHolder getHolder(View view) {
        return new ForunImgHolder(view);
    }

    @Override
    protected void bindView(ForunImgHolder holder, final Picparams item, int position) {


    // Glide decodes the address as a plain bitmap and shows the dian_pu drawable until loading
    // ends; a null getImgurl result would throw at toString before Glide runs.
    Glide.with(holder.squaredImg.getContext()).load(item.getImgurl().toString()).asBitmap()
                .placeholder(R.drawable.dian_pu).into(holder.squaredImg);
    }
}
