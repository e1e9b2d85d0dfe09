/*
 * Looks up the six views of CommentHolder in a row by id and assigns them to its fields, then sets
 * them to null again on unbind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentHolder$$ViewBinder<T extends CommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the row lacks the id, naming the field in the message; castView casts
    // to the field's declared type, for example linear to RelativeLayout and nineGrid to
    // NineGridView.
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.comment_name_tv, "field 'commentNameTv'");
    target.commentNameTv = finder.castView(view, R.id.comment_name_tv, "field 'commentNameTv'");
    view = finder.findRequiredView(source, R.id.comment_content_tv, "field 'commentContentTv'");
    target.commentContentTv = finder.castView(view, R.id.comment_content_tv, "field 'commentContentTv'");
    view = finder.findRequiredView(source, R.id.forum_time_tv, "field 'forumTimeTv'");
    target.forumTimeTv = finder.castView(view, R.id.forum_time_tv, "field 'forumTimeTv'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
  }

  /**
   * Clearing every field releases the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.userHeadImg = null;
    target.commentNameTv = null;
    target.commentContentTv = null;
    target.forumTimeTv = null;
    target.linear = null;
    target.nineGrid = null;
  }
}
