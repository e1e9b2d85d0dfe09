/*
 * Binds and releases the eight view fields of a SeriviceCommentListHolder for ButterKnife. bind
 * runs the same two steps for each field. findRequiredView locates the view by id in source and
 * fails with the quoted field name if it is absent. castView then converts it to the field's
 * declared type, such as StarBarView or RecyclerView. unbind nulls every field so the holder drops
 * its view references, and bind must run again before the fields are used.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class SeriviceCommentListHolder$$ViewBinder<T extends SeriviceCommentListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each lookup; only the assignment to target keeps the result.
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
    view = finder.findRequiredView(source, R.id.serivice_name, "field 'serivice_name'");
    target.serivice_name = finder.castView(view, R.id.serivice_name, "field 'serivice_name'");
  }

  @Override public void unbind(T target) {
    target.userHeadImg = null;
    target.commentNameTv = null;
    target.commentTimeTv = null;
    target.sbvStarbar = null;
    target.commentCommentTv = null;
    target.imgRecyclerview = null;
    target.orderTimeTv = null;
    target.serivice_name = null;
  }
}
