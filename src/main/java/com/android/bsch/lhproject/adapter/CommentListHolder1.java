/*
 * Carries the same seven view fields and ids as CommentListHolder under a separate class, filled
 * by CommentListHolder1$$ViewBinder. The field types are a RoundedImageView, a StarBarView, a
 * RecyclerView and TextViews.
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

class CommentListHolder1 extends BaseViewHolder {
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
    /**
     * Passes the row to BaseViewHolder; nothing here reads the annotated fields, which stay null
     * until bound.
     */
    public CommentListHolder1(View root) {
        super(root);
    }
}
