/*
 * Shows a list of Picparams as rows that each hold one image, loaded with Glide from the item's
 * URL. Tapping an image passes the adapter's whole inherited list, the tapped position and the
 * image view to IntentUtils.startPhoneDetails. getItemLayout and getHolder tell BaseRecyAdapter
 * which row layout and holder type to use.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.utils.IntentUtils;
import com.bumptech.glide.Glide;

/**
 * 评论-图片适配器
 */

public class ImgCommentAdppter extends BaseRecyAdapter<ImgHolder, Picparams> {
    @Override
    protected void bindView(final ImgHolder holder, final Picparams picparams, final int position) {
        // A null URL becomes an empty string so Glide is never handed a null model; the
        // forum_default_img placeholder fills the view until a bitmap arrives.
        Glide.with(holder.chlidOrderImg.getContext())
                .load(picparams.getImgurl() != null ? picparams.getImgurl() : "")
                .asBitmap()
                .placeholder(R.drawable.forum_default_img).into(holder.chlidOrderImg);

        holder.chlidOrderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so each tap reports the row it was bound for,
                // along with every item in the list.
                IntentUtils.startPhoneDetails(holder.chlidOrderImg.getContext(), list, position, holder.chlidOrderImg);
            }
        });
    }

    @Override
    protected ImgHolder getHolder(View viewItem) {
        return new ImgHolder(viewItem);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_child_comment_img;
    }
}
