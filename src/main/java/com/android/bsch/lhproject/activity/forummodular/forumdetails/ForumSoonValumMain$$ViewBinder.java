/*
 * Connects a ForumSoonValumMain screen to the views in its layout. bind looks up each required
 * view by resource id in the source, casts it to the field's type and stores it on the target. It
 * also attaches debounced click listeners to five views (back, button, zan, valum_soon and
 * button_valum), and all of them forward to the target's single onClick. unbind clears the same
 * thirteen fields. bind must run before the target reads any of these fields; ForumSoonValumMain
 * starts it with ButterKnife.bind in onCreate.
 */
package com.android.bsch.lhproject.activity.forummodular.forumdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ForumSoonValumMain$$ViewBinder<T extends com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumSoonValumMain> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed to findRequiredView and castView goes into the exception
     * ButterKnife throws when an id is missing from the layout or the view has another type, so a
     * broken layout fails here rather than later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener block that follows a lookup attaches
        // to the view just found.
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores a second click that arrives before its re-enable runs
        // on the main thread, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onClick can switch on its id; target is final
                // so the anonymous listener can capture it.
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = finder.castView(view, R.id.button, "field 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.comment_name_tv, "field 'comment_name_tv'");
        target.comment_name_tv = finder.castView(view, R.id.comment_name_tv, "field 'comment_name_tv'");
        view = finder.findRequiredView(source, R.id.forum_time_tv, "field 'forum_time_tv'");
        target.forum_time_tv = finder.castView(view, R.id.forum_time_tv, "field 'forum_time_tv'");
        view = finder.findRequiredView(source, R.id.comment_content_tv, "field 'comment_content_tv'");
        target.comment_content_tv = finder.castView(view, R.id.comment_content_tv, "field 'comment_content_tv'");
        view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
        target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
        view = finder.findRequiredView(source, R.id.zan, "field 'zan' and method 'onClick'");
        target.zan = finder.castView(view, R.id.zan, "field 'zan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.valum_soon, "field 'valum_soon' and method 'onClick'");
        target.valum_soon = finder.castView(view, R.id.valum_soon, "field 'valum_soon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.zannum, "field 'zannum'");
        target.zannum = finder.castView(view, R.id.zannum, "field 'zannum'");
        view = finder.findRequiredView(source, R.id.button_valum, "field 'button_valum' and method 'onClick'");
        target.button_valum = finder.castView(view, R.id.button_valum, "field 'button_valum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.user_head_img, "field 'user_head_img'");
        target.user_head_img = finder.castView(view, R.id.user_head_img, "field 'user_head_img'");
        // The view is cast to AllListView, the list that ForumSoonValumMain fills with the reply
        // adapter.
        view = finder.findRequiredView(source, R.id.serivice_address, "field 'serivice_address'");
        target.serivice_address = finder.castView(view, R.id.serivice_address, "field 'serivice_address'");
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.title_tv = null;
        target.back = null;
        target.button = null;
        target.comment_name_tv = null;
        target.forum_time_tv = null;
        target.comment_content_tv = null;
        target.nineGrid = null;
        target.zan = null;
        target.valum_soon = null;
        target.zannum = null;
        target.button_valum = null;
        target.user_head_img = null;
        target.serivice_address = null;
    }
}
