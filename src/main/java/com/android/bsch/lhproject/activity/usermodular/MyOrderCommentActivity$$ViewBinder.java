/*
 * Connects MyOrderCommentActivity's seven view fields to their layout views and sends clicks on
 * edit_tv to its no-argument onClick. bind looks up each view by id and casts it to the field's
 * type. unbind clears the same seven fields, so the activity stops holding those views after
 * unbinding.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.ui.StarBarView;

public class MyOrderCommentActivity$$ViewBinder<T extends MyOrderCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls first finds the view by id, failing if the layout lacks it, then
        // casts it to the field's declared type. The quoted string names the field in the failure
        // message, so a missing id or a wrong type points at the field involved.
        view = (View) finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'");
        target.photoGrid = (NoScrollGridView) finder.castView(view, R.id.photo_grid, "field 'photoGrid'");
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = (View) finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
        target.commentEt = (EditTextContent) finder.castView(view, R.id.comment_et, "field 'commentEt'");
        view = (View) finder.findRequiredView(source, R.id.starbar_comment, "field 'starbarComment'");
        target.starbarComment = (StarBarView) finder.castView(view, R.id.starbar_comment, "field 'starbarComment'");
        view = (View) finder.findRequiredView(source, R.id.starbar_service, "field 'starbarService'");
        target.starbarService = (StarBarView) finder.castView(view, R.id.starbar_service, "field 'starbarService'");
        view = (View) finder.findRequiredView(source, R.id.starbar_speed, "field 'starbarSpeed'");
        target.starbarSpeed = (StarBarView) finder.castView(view, R.id.starbar_speed, "field 'starbarSpeed'");
        view = (View) finder.findRequiredView(source, R.id.commodity_img, "field 'commodityImg'");
        target.commodityImg = (ImageView) finder.castView(view, R.id.commodity_img, "field 'commodityImg'");
        ((View) finder.findRequiredView(source, R.id.edit_tv, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener merges rapid repeated taps, so a burst of taps on
                    // edit_tv starts the compress-and-upload path once rather than several times.
                    @Override
                    public void doClick(View p0) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener set on edit_tv stays on that view.
        target.photoGrid = null;
        target.titleTv = null;
        target.commentEt = null;
        target.starbarComment = null;
        target.starbarService = null;
        target.starbarSpeed = null;
        target.commodityImg = null;
    }
}
