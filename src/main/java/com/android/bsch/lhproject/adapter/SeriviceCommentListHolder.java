/*
 * Holds the views of one comment row: a rounded avatar, name and time texts, a StarBarView, the
 * comment text, a RecyclerView for images, an order time text and a service name text. Each field
 * is tied by @Bind to a layout id and filled by SeriviceCommentListHolder$$ViewBinder.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.ui.StarBarView;
import com.makeramen.roundedimageview.RoundedImageView;

class SeriviceCommentListHolder extends BaseViewHolder{
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.comment_name_tv)
    TextView commentNameTv;
    @Bind(R.id.comment_time_tv)
    TextView commentTimeTv;
    @Bind(R.id.sbv_starbar)
    StarBarView sbvStarbar;
    @Bind(R.id.comment_comment_tv)
    TextView commentCommentTv;
    @Bind(R.id.img_recyclerview)
    RecyclerView imgRecyclerview;
    @Bind(R.id.order_time_tv)
    TextView orderTimeTv;
    @Bind(R.id.serivice_name)
    TextView serivice_name;

    public SeriviceCommentListHolder(View view) {
        super(view);
    }

}
