/*
 * Connects each of the twenty-one widget fields of a ForumHolder to the view with the matching
 * resource id under a given source, and later clears them. bind runs one lookup-then-cast pair per
 * field, in the order the fields are declared in ForumHolder, and unbind sets the same twenty-one
 * fields back to null. The two methods must stay in step: a field added to one and not the other
 * is either never filled or never released.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * The type parameter lets the same binder serve ForumHolder and any subclass of it, since only the
 * inherited fields are touched.
 */
public class ForumHolder$$ViewBinder<T extends ForumHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair finds the view by id under source, where findRequiredView fails rather than
   * returning null when the id is absent, then castView converts it to the field's declared type;
   * the quoted string names the field in either failure message, so a layout lacking R.id.zan_num
   * stops at the last pair with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view to the cast on the next
    // line.
    View view;
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.forum_name_tv, "field 'forumNameTv'");
    target.forumNameTv = finder.castView(view, R.id.forum_name_tv, "field 'forumNameTv'");
    view = finder.findRequiredView(source, R.id.forum_share_linear, "field 'forumShareLinear'");
    target.forumShareLinear = finder.castView(view, R.id.forum_share_linear, "field 'forumShareLinear'");
    view = finder.findRequiredView(source, R.id.forum_title_tv, "field 'forumTitleTv'");
    target.forumTitleTv = finder.castView(view, R.id.forum_title_tv, "field 'forumTitleTv'");
    view = finder.findRequiredView(source, R.id.forum_time_tv, "field 'forumTimeTv'");
    target.forumTimeTv = finder.castView(view, R.id.forum_time_tv, "field 'forumTimeTv'");
    view = finder.findRequiredView(source, R.id.forum_content_tv, "field 'forumContentTv'");
    target.forumContentTv = finder.castView(view, R.id.forum_content_tv, "field 'forumContentTv'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
    view = finder.findRequiredView(source, R.id.forum_position_tv, "field 'forumPositionTv'");
    target.forumPositionTv = finder.castView(view, R.id.forum_position_tv, "field 'forumPositionTv'");
    view = finder.findRequiredView(source, R.id.forum_position_linear, "field 'forumPositionLinear'");
    target.forumPositionLinear = finder.castView(view, R.id.forum_position_linear, "field 'forumPositionLinear'");
    view = finder.findRequiredView(source, R.id.forum_top_img, "field 'forumTopImg'");
    target.forumTopImg = finder.castView(view, R.id.forum_top_img, "field 'forumTopImg'");
    view = finder.findRequiredView(source, R.id.forum_essence_img, "field 'forumEssenceImg'");
    target.forumEssenceImg = finder.castView(view, R.id.forum_essence_img, "field 'forumEssenceImg'");
    view = finder.findRequiredView(source, R.id.menue, "field 'menue'");
    target.menue = finder.castView(view, R.id.menue, "field 'menue'");
    view = finder.findRequiredView(source, R.id.btn_zan, "field 'btn_zan'");
    target.btn_zan = finder.castView(view, R.id.btn_zan, "field 'btn_zan'");
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'btn_collect'");
    target.btn_collect = finder.castView(view, R.id.btn_collect, "field 'btn_collect'");
    view = finder.findRequiredView(source, R.id.zan_txt, "field 'zan_txt'");
    target.zan_txt = finder.castView(view, R.id.zan_txt, "field 'zan_txt'");
    view = finder.findRequiredView(source, R.id.collect_txt, "field 'collect_txt'");
    target.collect_txt = finder.castView(view, R.id.collect_txt, "field 'collect_txt'");
    view = finder.findRequiredView(source, R.id.img_lint, "field 'img_lint'");
    target.img_lint = finder.castView(view, R.id.img_lint, "field 'img_lint'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.zan_lay, "field 'zan_lay'");
    target.zan_lay = finder.castView(view, R.id.zan_lay, "field 'zan_lay'");
    view = finder.findRequiredView(source, R.id.val_num, "field 'val_num'");
    target.val_num = finder.castView(view, R.id.val_num, "field 'val_num'");
    view = finder.findRequiredView(source, R.id.zan_num, "field 'zan_num'");
    target.zan_num = finder.castView(view, R.id.zan_num, "field 'zan_num'");
  }

  /**
   * Nulling every bound field drops the holder's references to the old views; the holder must not
   * be used for view access again until bind runs.
   */
  @Override public void unbind(T target) {
    target.userHeadImg = null;
    target.forumNameTv = null;
    target.forumShareLinear = null;
    target.forumTitleTv = null;
    target.forumTimeTv = null;
    target.forumContentTv = null;
    target.nineGrid = null;
    target.forumPositionTv = null;
    target.forumPositionLinear = null;
    target.forumTopImg = null;
    target.forumEssenceImg = null;
    target.menue = null;
    target.btn_zan = null;
    target.btn_collect = null;
    target.zan_txt = null;
    target.collect_txt = null;
    target.img_lint = null;
    target.share = null;
    target.zan_lay = null;
    target.val_num = null;
    target.zan_num = null;
  }
}
