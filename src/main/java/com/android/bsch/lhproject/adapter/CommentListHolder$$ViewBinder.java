/*
 * Connects a CommentListHolder to the views of its comment row. bind looks up seven views by
 * resource id in the source, casts each to its field's declared type and stores it. unbind clears
 * the same seven fields. The quoted field names appear only in the messages ButterKnife reports
 * when a view is missing or has the wrong type.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CommentListHolder$$ViewBinder<T extends com.android.bsch.lhproject.adapter.CommentListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so once bind
    // returns, every field holds a view. The same id goes to castView for its error message.
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.comment_name_tv, "field 'commentNameTv'");
    target.commentNameTv = finder.castView(view, R.id.comment_name_tv, "field 'commentNameTv'");
    view = finder.findRequiredView(source, R.id.comment_time_tv, "field 'commentTimeTv'");
    target.commentTimeTv = finder.castView(view, R.id.comment_time_tv, "field 'commentTimeTv'");
    view = finder.findRequiredView(source, R.id.sbv_starbar, "field 'sbvStarbar'");
    target.sbvStarbar = finder.castView(view, R.id.sbv_starbar, "field 'sbvStarbar'");
    view = finder.findRequiredView(source, R.id.comment_comment_tv, "field 'commentCommentTv'");
    target.commentCommentTv = finder.castView(view, R.id.comment_comment_tv, "field 'commentCommentTv'");
    view = finder.findRequiredView(source, R.id.img_recyclerview, "field 'imgRecyclerview'");
    target.imgRecyclerview = finder.castView(view, R.id.img_recyclerview, "field 'imgRecyclerview'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'orderTimeTv'");
  }

  /**
   * Drops every reference to the row's views so the holder no longer keeps them alive; the fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.userHeadImg = null;
    target.commentNameTv = null;
    target.commentTimeTv = null;
    target.sbvStarbar = null;
    target.commentCommentTv = null;
    target.imgRecyclerview = null;
    target.orderTimeTv = null;
  }
}
