/*
 * Holder for a comment row with an avatar, a name, the text, a time, a RelativeLayout and a
 * NineGridView, each assigned by CommentHolder$$ViewBinder from the id in its @Bind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;

class CommentHolder extends BaseViewHolder {
    /**
     * The fields are package-private so the binder in the same package can set them.
     */
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.comment_name_tv)
    TextView commentNameTv;
    @Bind(R.id.comment_content_tv)
    TextView commentContentTv;
    @Bind(R.id.forum_time_tv)
    TextView forumTimeTv;
    @Bind(R.id.linear)
    RelativeLayout linear;
    @Bind(R.id.nineGrid)
    NineGridView nineGrid;
    public CommentHolder(View itemView) {

        super(itemView);
    }
}
