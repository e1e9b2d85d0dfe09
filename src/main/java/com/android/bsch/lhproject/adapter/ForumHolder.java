/*
 * Holds the views of one forum post row for a recycler adapter: an avatar, name, title, time and
 * content text, a nine-image grid, and several image, text and layout views for the row's controls
 * and counts. The fields are filled by ForumHolder$$ViewBinder from the ids given in the Bind
 * annotations.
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

/**
 * Fields stay package-private because the generated binder in this package assigns them directly,
 * which it could not do to private fields.
 */
class ForumHolder extends BaseViewHolder {
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.forum_name_tv)
    TextView forumNameTv;
    @Bind(R.id.forum_share_linear)
    LinearLayout forumShareLinear;
    @Bind(R.id.forum_title_tv)
    TextView forumTitleTv;
    @Bind(R.id.forum_time_tv)
    TextView forumTimeTv;
    @Bind(R.id.forum_content_tv)
    TextView forumContentTv;
    @Bind(R.id.nineGrid)
    NineGridView nineGrid;
    @Bind(R.id.forum_position_tv)
    TextView forumPositionTv;
    @Bind(R.id.forum_position_linear)
    LinearLayout forumPositionLinear;
    @Bind(R.id.forum_top_img)
    ImageView forumTopImg;
    @Bind(R.id.forum_essence_img)
    ImageView forumEssenceImg;
    @Bind(R.id.menue)
    ImageView menue;
    @Bind(R.id.btn_zan)
    ImageView btn_zan;
    @Bind(R.id.btn_collect)
    ImageView btn_collect;
    @Bind(R.id.zan_txt)
    TextView zan_txt;
    @Bind(R.id.collect_txt)
    TextView collect_txt;
    @Bind(R.id.img_lint)
    LinearLayout img_lint;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.zan_lay)
    LinearLayout zan_lay;
    @Bind(R.id.val_num)
    TextView val_num;
    @Bind(R.id.zan_num)
    TextView zan_num;
    public ForumHolder(View view) {
        super(view);
    }
}
