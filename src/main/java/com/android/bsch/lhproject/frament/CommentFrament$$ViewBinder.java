/*
 * Connects the ButterKnife fields and click handling of CommentFrament to its layout. bind looks
 * up each required view in source, casts ten of them into the matching RadioButton fields on
 * target, and gives eleven views a debouncing listener that forwards to the one target.onClick.
 * unbind clears those ten fields again. bind has to run before the fields are read, and unbind
 * should follow once the fragment's view is gone so that no stale view references remain.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class CommentFrament$$ViewBinder<T extends CommentFrament> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so each view must be cast and given its
        // listener before the next findRequiredView overwrites it.
        View view;
        // findRequiredView throws if the id is absent from source, and the description text names
        // the field and method in that error, so a layout missing this button fails at bind time
        // rather than later as a null field.
        view = finder.findRequiredView(source, R.id.rbtn_whole_text, "field 'rbtnWholeText' and method 'onClick'");
        target.rbtnWholeText = finder.castView(view, R.id.rbtn_whole_text, "field 'rbtnWholeText'");
        // DebouncingOnClickListener swallows a repeat click that arrives before the previous one
        // has been handled, so a quick double tap triggers target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                // Every button funnels into the same handler, which tells them apart by view id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rbtn_praise_text, "field 'rbtnPraiseText' and method 'onClick'");
        target.rbtnPraiseText = finder.castView(view, R.id.rbtn_praise_text, "field 'rbtnPraiseText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rbtn_assessment_text, "field 'rbtnAssessmentText' and method 'onClick'");
        target.rbtnAssessmentText = finder.castView(view, R.id.rbtn_assessment_text, "field 'rbtnAssessmentText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rbtn_bad_text, "field 'rbtnBadText' and method 'onClick'");
        target.rbtnBadText = finder.castView(view, R.id.rbtn_bad_text, "field 'rbtnBadText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // The picture button at the end of the text row; its count twin is rbtn_img_num further
        // down.
        view = finder.findRequiredView(source, R.id.rbtn_img_mine, "field 'rbtnImgMine' and method 'onClick'");
        target.rbtnImgMine = finder.castView(view, R.id.rbtn_img_mine, "field 'rbtnImgMine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // The count buttons repeat the ids of the text row one by one; onClick checks the partner
        // of whichever one was tapped, so both rows show the same selection.
        view = finder.findRequiredView(source, R.id.rbtn_whole_num, "field 'rbtnWholeNum' and method 'onClick'");
        target.rbtnWholeNum = finder.castView(view, R.id.rbtn_whole_num, "field 'rbtnWholeNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rbtn_praise_num, "field 'rbtnPraiseNum' and method 'onClick'");
        target.rbtnPraiseNum = finder.castView(view, R.id.rbtn_praise_num, "field 'rbtnPraiseNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rbtn_assessment_num, "field 'rbtnAssessmentNum' and method 'onClick'");
        target.rbtnAssessmentNum = finder.castView(view, R.id.rbtn_assessment_num, "field 'rbtnAssessmentNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rbtn_bad_num, "field 'rbtnBadNum' and method 'onClick'");
        target.rbtnBadNum = finder.castView(view, R.id.rbtn_bad_num, "field 'rbtnBadNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rbtn_img_num, "field 'rbtnImgNum' and method 'onClick'");
        target.rbtnImgNum = finder.castView(view, R.id.rbtn_img_num, "field 'rbtnImgNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // The option group gets a click listener but no field, which is why its description
        // mentions only the method.
        view = finder.findRequiredView(source, R.id.rdg_option_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned. The click listeners stay attached to the views
     * and still hold target until those views are released.
     */
    @Override
    public void unbind(T target) {
        target.rbtnWholeText = null;
        target.rbtnPraiseText = null;
        target.rbtnAssessmentText = null;
        target.rbtnBadText = null;
        target.rbtnImgMine = null;
        target.rbtnWholeNum = null;
        target.rbtnPraiseNum = null;
        target.rbtnAssessmentNum = null;
        target.rbtnBadNum = null;
        target.rbtnImgNum = null;
    }
}
