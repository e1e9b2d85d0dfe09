/*
 * Holds the views of one forum row for MyForumAdapter. Each field is tied by @Bind to a view id in
 * the row layout and is assigned by MyForumHolder$$ViewBinder. The fields are package-private so
 * the adapter and binder in this package can read and assign them directly.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;

class MyForumHolder extends BaseViewHolder {
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.forum_name_tv)
    TextView forumNameTv;
    @Bind(R.id.forum_title_tv)
    TextView forumTitleTv;
    @Bind(R.id.forum_time_tv)
    TextView forumTimeTv;
    @Bind(R.id.forum_content_tv)
    TextView forumContentTv;
    @Bind(R.id.forum_measse_num_tv)
    TextView forumMeasseNumTv;
    @Bind(R.id.nineGrid)
    NineGridView nineGrid;
    @Bind(R.id.forum_delete_img)
    ImageView forumDeleteImg;
    @Bind(R.id.forum_delete_linear)
    LinearLayout forumDeleteLinear;

    @Bind(R.id.forum_position_tv)
    TextView forumPositionTv;
    @Bind(R.id.forum_position_linear)
    LinearLayout forumPositionLinear;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.zan_lay)
    LinearLayout zan_lay;

    @Bind(R.id.zan_num)
    TextView zan_num;
    @Bind(R.id.btn_zan)
    ImageView btn_zan;

    /**
     * Passes the row view to BaseViewHolder unchanged.
     */
    public MyForumHolder(View itemView) {
        super(itemView);
    }
}
