/*
 * Connects ZxingSuccessActivity's annotated view fields and click handlers to the inflated layout.
 * bind looks up each required view by resource id in the source through the Finder, casts it to
 * the field's declared type and stores it on the target. For the eight clickable ids it also
 * attaches a debouncing listener that forwards to the target's single onClick, which tells the
 * buttons apart by view id. unbind clears every field that bind set, so the activity holds no view
 * references afterwards.
 */
package com.android.bsch.lhproject.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ZxingSuccessActivity$$ViewBinder<T extends ZxingSuccessActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the source, and the description string
     * names the field or method in that failure. The single local view is reused for every lookup,
     * so each listener has to be attached right after its own lookup, before the variable is
     * reassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
        // castView casts to the field's declared type, so a layout whose view has a different
        // class fails here rather than later at first use.
        target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
        view = finder.findRequiredView(source, R.id.danwei, "field 'danwei'");
        target.danwei = finder.castView(view, R.id.danwei, "field 'danwei'");
        view = finder.findRequiredView(source, R.id.goods_code, "field 'goods_code'");
        target.goods_code = finder.castView(view, R.id.goods_code, "field 'goods_code'");
        view = finder.findRequiredView(source, R.id.tiao_code, "field 'tiao_code'");
        target.tiao_code = finder.castView(view, R.id.tiao_code, "field 'tiao_code'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.save_date, "field 'save_date'");
        target.save_date = finder.castView(view, R.id.save_date, "field 'save_date'");
        view = finder.findRequiredView(source, R.id.baozhuang_date, "field 'baozhuang_date'");
        target.baozhuang_date = finder.castView(view, R.id.baozhuang_date, "field 'baozhuang_date'");
        view = finder.findRequiredView(source, R.id.sao_date, "field 'sao_date'");
        target.sao_date = finder.castView(view, R.id.sao_date, "field 'sao_date'");
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        // title_tv1 gets both a field and a listener, so its description names both the field and
        // the method for the failure message.
        view = finder.findRequiredView(source, R.id.title_tv1, "field 'title_tv1' and method 'onClick'");
        target.title_tv1 = finder.castView(view, R.id.title_tv1, "field 'title_tv1'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released, so a burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every listener delegates to the same target.onClick; the view passed in is what
                // lets that method switch between the buttons.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_canl, "field 'btn_canl' and method 'onClick'");
        target.btn_canl = finder.castView(view, R.id.btn_canl, "field 'btn_canl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // video must be a VideoView in the layout, because castView casts it to the activity's
        // VideoView field.
        view = finder.findRequiredView(source, R.id.video, "field 'video'");
        target.video = finder.castView(view, R.id.video, "field 'video'");
        view = finder.findRequiredView(source, R.id.player_btn, "field 'player_btn' and method 'onClick'");
        target.player_btn = finder.castView(view, R.id.player_btn, "field 'player_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.video_ry, "field 'video_ry'");
        target.video_ry = finder.castView(view, R.id.video_ry, "field 'video_ry'");
        view = finder.findRequiredView(source, R.id.big_video_ry, "field 'big_video_ry'");
        target.big_video_ry = finder.castView(view, R.id.big_video_ry, "field 'big_video_ry'");
        view = finder.findRequiredView(source, R.id.flash_select, "field 'flash_select' and method 'onClick'");
        target.flash_select = finder.castView(view, R.id.flash_select, "field 'flash_select'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.record_icon, "field 'record_icon' and method 'onClick'");
        target.record_icon = finder.castView(view, R.id.record_icon, "field 'record_icon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.open_list_rcycler, "field 'open_list_rcycler'");
        target.open_list_rcycler = finder.castView(view, R.id.open_list_rcycler, "field 'open_list_rcycler'");
        view = finder.findRequiredView(source, R.id.all_screen, "field 'all_screen' and method 'onClick'");
        target.all_screen = finder.castView(view, R.id.all_screen, "field 'all_screen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // small_screen and back have no field in the activity, so only a listener is attached and
        // the description mentions only the method.
        view = finder.findRequiredView(source, R.id.small_screen, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are cleared here; the views keep their listeners, and those listeners still
     * capture target through the final parameter.
     */
    @Override public void unbind(T target) {
        target.goods_name = null;
        target.danwei = null;
        target.goods_code = null;
        target.tiao_code = null;
        target.date = null;
        target.save_date = null;
        target.baozhuang_date = null;
        target.sao_date = null;
        target.btn = null;
        target.title_tv1 = null;
        target.btn_canl = null;
        target.video = null;
        target.player_btn = null;
        target.video_ry = null;
        target.big_video_ry = null;
        target.flash_select = null;
        target.record_icon = null;
        target.open_list_rcycler = null;
        target.all_screen = null;
    }
}
