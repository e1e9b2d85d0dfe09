/*
 * Binds the four views of ForumSoonValumeActivity by id and sends taps on cancel and fabu through
 * debounced listeners to its onClick. unbind clears all four fields. If a layout lacks any of
 * these ids, bind throws with the description given.
 */
package com.android.bsch.lhproject.activity.forummodular.forumdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.utils.MyEditText;

public class ForumSoonValumeActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumSoonValumeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onClick'");
        target.fabu = finder.castView(view, R.id.fabu, "field 'fabu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The view is cast to MyEditText, the input whose text the activity URL-encodes and posts.
        view = finder.findRequiredView(source, R.id.recepic_content_et, "field 'recepic_content_et'");
        target.recepic_content_et = finder.castView(view, R.id.recepic_content_et, "field 'recepic_content_et'");
    }

    /**
     * The fields are null after this call, but the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.name = null;
        target.cancel = null;
        target.fabu = null;
        target.recepic_content_et = null;
    }
}
