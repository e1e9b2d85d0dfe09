/*
 * Connects ForumDetailsActivity's bound view fields and its single click handler to the activity's
 * layout. bind looks up each view by id in source and casts it into the matching field of target.
 * For clickable views it also attaches a listener that forwards the tapped view to target.onClick.
 * unbind nulls the same fields, so bind must run before any of them is read, and unbind only once
 * the views are no longer needed.
 */
package com.android.bsch.lhproject.activity.forummodular.forumdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.wraprecyclerview.WrapRecyclerView;

public class ForumDetailsActivity$$ViewBinder<T extends ForumDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws with the quoted description when the layout
   * lacks the id. A missing view therefore stops bind partway, and every field after it stays
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object is first cast into the field and then given a click listener, so the
    // field and the listener always refer to one widget.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until its queued reset has run on the main
    // thread, so a fast double tap on back does not call onClick twice. The view is passed on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.recepic_title_et, "field 'recepicTitleEt'");
    target.recepicTitleEt = finder.castView(view, R.id.recepic_title_et, "field 'recepicTitleEt'");
    view = finder.findRequiredView(source, R.id.xrecycler_list, "field 'xrecyclerList'");
    target.xrecyclerList = finder.castView(view, R.id.xrecycler_list, "field 'xrecyclerList'");
    // The comment-send area is both a field and a click source; onClick reads the comment text and
    // decides whether a request is sent.
    view = finder.findRequiredView(source, R.id.add_comment_linear, "field 'addCommentLinear' and method 'onClick'");
    target.addCommentLinear = finder.castView(view, R.id.add_comment_linear, "field 'addCommentLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forum_details_more, "field 'tv_forum_details_more' and method 'onClick'");
    target.tv_forum_details_more = finder.castView(view, R.id.tv_forum_details_more, "field 'tv_forum_details_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share bar in the activity layout gets only a field here, with no listener. The activity
    // attaches its own listener to it in onInit, which opens the bottom popup rather than calling
    // onClick.
    view = finder.findRequiredView(source, R.id.forum_share_linear, "field 'forum_share_linear1'");
    target.forum_share_linear1 = finder.castView(view, R.id.forum_share_linear, "field 'forum_share_linear1'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The comment-list button, the like area, the share button and the more label further down
    // follow the same pattern: field plus forwarding listener.
    view = finder.findRequiredView(source, R.id.valum, "field 'valum' and method 'onClick'");
    target.valum = finder.castView(view, R.id.valum, "field 'valum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zan_lay, "field 'zan_lay' and method 'onClick'");
    target.zan_lay = finder.castView(view, R.id.zan_lay, "field 'zan_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zan, "field 'btn_zan'");
    target.btn_zan = finder.castView(view, R.id.btn_zan, "field 'btn_zan'");
    view = finder.findRequiredView(source, R.id.zan_num, "field 'zan_num'");
    target.zan_num = finder.castView(view, R.id.zan_num, "field 'zan_num'");
    view = finder.findRequiredView(source, R.id.serivice_address, "field 'serivice_address'");
    target.serivice_address = finder.castView(view, R.id.serivice_address, "field 'serivice_address'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // linear_bottom is wired only to onClick and has no field, so unbind has nothing to clear for
    // it. onClick has no case for its id, so its taps fall through to the default branch.
    view = finder.findRequiredView(source, R.id.linear_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared. The debouncing listeners stay attached to the views,
   * and they hold target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titleTv = null;
    target.recepicTitleEt = null;
    target.xrecyclerList = null;
    target.addCommentLinear = null;
    target.tv_forum_details_more = null;
    target.forum_share_linear1 = null;
    target.share = null;
    target.valum = null;
    target.zan_lay = null;
    target.btn_zan = null;
    target.zan_num = null;
    target.serivice_address = null;
    target.layout = null;
  }
}
