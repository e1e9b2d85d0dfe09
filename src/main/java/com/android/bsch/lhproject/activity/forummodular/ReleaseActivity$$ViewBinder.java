/*
 * Connects ReleaseActivity's view fields to the views in its layout and sends three views' clicks
 * to its onClick method. bind finds each id in source through the Finder, casts the view to the
 * field's type and stores it on the target. The release button, the root layout and the position
 * text also get a listener that calls target.onClick. unbind clears the same eleven fields.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.ui.optionlayout.TagListView;

/**
 * Generic over ReleaseActivity subclasses, so one binder fills the fields that any subclass
 * inherits.
 */
public class ReleaseActivity$$ViewBinder<T extends ReleaseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView, which fails with the given description if the
     * id is absent from source. castView then names the field in its error if the view's type does
     * not match.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.forum_position_img, "field 'forumPositionImg'");
        target.forumPositionImg = (ImageView) finder.castView(view, R.id.forum_position_img, "field 'forumPositionImg'");
        view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
        target.llBar = (LinearLayout) finder.castView(view, R.id.ll_bar, "field 'llBar'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
        // topLine is declared as a plain View, so the found view is stored without a cast.
        target.topLine = view;
        view = finder.findRequiredView(source, R.id.tagview, "field 'tagview'");
        target.tagview = (TagListView) finder.castView(view, R.id.tagview, "field 'tagview'");
        view = finder.findRequiredView(source, R.id.forum_release_bt, "field 'forumReleaseBt' and method 'onClick'");
        target.forumReleaseBt = (Button) finder.castView(view, R.id.forum_release_bt, "field 'forumReleaseBt'");
        // The debouncing listener filters rapid repeat clicks and passes the view to
        // target.onClick, which switches on its id. The root layout and the position text are
        // routed the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_release, "field 'activityRelease' and method 'onClick'");
        target.activityRelease = (RelativeLayout) finder.castView(view, R.id.activity_release, "field 'activityRelease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.recepic_title_et, "field 'recepicTitleEt'");
        target.recepicTitleEt = (EditTextContent) finder.castView(view, R.id.recepic_title_et, "field 'recepicTitleEt'");
        view = finder.findRequiredView(source, R.id.recepic_content_et, "field 'recepicContentEt'");
        target.recepicContentEt = (EditText) finder.castView(view, R.id.recepic_content_et, "field 'recepicContentEt'");
        view = finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'");
        target.photoGrid = (NoScrollGridView) finder.castView(view, R.id.photo_grid, "field 'photoGrid'");
        view = finder.findRequiredView(source, R.id.forum_position_tv, "field 'forumPositionTv' and method 'onClick'");
        target.forumPositionTv = (TextView) finder.castView(view, R.id.forum_position_tv, "field 'forumPositionTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the eleven fields set in bind, but the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.forumPositionImg = null;
        target.llBar = null;
        target.titleTv = null;
        target.topLine = null;
        target.tagview = null;
        target.forumReleaseBt = null;
        target.activityRelease = null;
        target.recepicTitleEt = null;
        target.recepicContentEt = null;
        target.photoGrid = null;
        target.forumPositionTv = null;
    }
}
