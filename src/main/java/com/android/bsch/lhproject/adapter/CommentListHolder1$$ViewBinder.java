/*
 * Binds CommentListHolder1 fields to views looked up by the same seven ids that CommentListHolder
 * uses, so both holders fit rows built with the same view ids. bind finds, casts and assigns each
 * view in turn. unbind clears each field. The quoted names only label ButterKnife's error
 * messages.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CommentListHolder1$$ViewBinder<T extends com.android.bsch.lhproject.adapter.CommentListHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and a view of the wrong class makes castView
    // throw, so bind never leaves a field silently null.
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
   * Clears all seven fields so the holder stops referencing views of a row it no longer owns.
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
