/*
 * Finds each view that MyForumHolder declares with @Bind and stores it in the matching field, then
 * clears those fields on unbind. bind works field by field: findRequiredView looks up the id in
 * source, and castView converts the result to the field's type. The quoted field name is passed
 * along to describe the field if a lookup or cast fails. unbind sets the same fifteen fields to
 * null so the holder stops referencing the views. Each @Bind field in the holder needs a matching
 * bind line and unbind line here; a field left out stays null.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class MyForumHolder$$ViewBinder<T extends MyForumHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                // One local is reused for every lookup; only the cast result is kept, in the
                // target's field.
                View view;
                view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
                target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
        view = finder.findRequiredView(source, R.id.forum_name_tv, "field 'forumNameTv'");
        target.forumNameTv = finder.castView(view, R.id.forum_name_tv, "field 'forumNameTv'");
        view = finder.findRequiredView(source, R.id.forum_title_tv, "field 'forumTitleTv'");
        target.forumTitleTv = finder.castView(view, R.id.forum_title_tv, "field 'forumTitleTv'");
        view = finder.findRequiredView(source, R.id.forum_time_tv, "field 'forumTimeTv'");
        target.forumTimeTv = finder.castView(view, R.id.forum_time_tv, "field 'forumTimeTv'");
        view = finder.findRequiredView(source, R.id.forum_content_tv, "field 'forumContentTv'");
        target.forumContentTv = finder.castView(view, R.id.forum_content_tv, "field 'forumContentTv'");
        view = finder.findRequiredView(source, R.id.forum_measse_num_tv, "field 'forumMeasseNumTv'");
        target.forumMeasseNumTv = finder.castView(view, R.id.forum_measse_num_tv, "field 'forumMeasseNumTv'");
        view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
        target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
        view = finder.findRequiredView(source, R.id.forum_delete_img, "field 'forumDeleteImg'");
        target.forumDeleteImg = finder.castView(view, R.id.forum_delete_img, "field 'forumDeleteImg'");
        view = finder.findRequiredView(source, R.id.forum_delete_linear, "field 'forumDeleteLinear'");
        target.forumDeleteLinear = finder.castView(view, R.id.forum_delete_linear, "field 'forumDeleteLinear'");

        view = finder.findRequiredView(source, R.id.forum_position_tv, "field 'forumPositionTv'");
        target.forumPositionTv = finder.castView(view, R.id.forum_position_tv, "field 'forumPositionTv'");
        view = finder.findRequiredView(source, R.id.forum_position_linear, "field 'forumPositionLinear'");
        target.forumPositionLinear = finder.castView(view, R.id.forum_position_linear, "field 'forumPositionLinear'");
        view = finder.findRequiredView(source, R.id.share, "field 'share'");
        target.share = finder.castView(view, R.id.share, "field 'share'");
        view = finder.findRequiredView(source, R.id.zan_lay, "field 'zan_lay'");
        target.zan_lay = finder.castView(view, R.id.zan_lay, "field 'zan_lay'");
        view = finder.findRequiredView(source, R.id.zan_num, "field 'zan_num'");
        target.zan_num = finder.castView(view, R.id.zan_num, "field 'zan_num'");
        view = finder.findRequiredView(source, R.id.btn_zan, "field 'btn_zan'");
        target.btn_zan = finder.castView(view, R.id.btn_zan, "field 'btn_zan'");
    }

    @Override
    public void unbind(T target) {

        target.userHeadImg = null;
        target.forumNameTv = null;
        target.forumTitleTv = null;
        target.forumTimeTv = null;
        target.forumContentTv = null;
        target.forumMeasseNumTv = null;
        target.nineGrid = null;
        target.forumDeleteImg = null;
        target.forumDeleteLinear = null;
        target.forumPositionTv = null;
        target.forumPositionLinear = null;
        target.share = null;
        target.zan_lay = null;
        target.zan_num = null;
        target.btn_zan = null;
    }

}
