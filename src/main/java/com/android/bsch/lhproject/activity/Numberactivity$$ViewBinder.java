/*
 * Connects Numberactivity's bound fields and its click handler to views in an inflated layout.
 * bind looks up each id through the finder, casts the view to the field's declared type and stores
 * it on the target. The five row containers also get a click listener that forwards to
 * target.onClick. unbind clears the same fields so the activity stops holding the view objects.
 * bind must run before any code reads these fields. unbind undoes only the field assignments, not
 * the listeners.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class Numberactivity$$ViewBinder<T extends Numberactivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup; only the row containers keep using it after the cast,
        // to attach their listener.
        View view;
        // findRequiredView fails when the id is absent from source. The quoted text names the
        // field in that failure, so a missing layout id is reported by field name rather than
        // surfacing later as a null field.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        // castView turns the found view into the field's type, here TextView, and reports the same
        // field name if the view has a different type.
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        // Row containers serve both a field and the shared onClick handler, hence the combined
        // description text.
        view = finder.findRequiredView(source, R.id.que_1, "field 'que_1' and method 'onClick'");
        target.que_1 = finder.castView(view, R.id.que_1, "field 'que_1'");
        // DebouncingOnClickListener ignores a click that lands before the previous one has been
        // let through again, so a quick double tap toggles a row once instead of expanding and
        // collapsing it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five rows forward to the same method; onClick tells them apart by the
                // clicked view's id.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.que_2, "field 'que_2' and method 'onClick'");
        target.que_2 = finder.castView(view, R.id.que_2, "field 'que_2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.que_3, "field 'que_3' and method 'onClick'");
        target.que_3 = finder.castView(view, R.id.que_3, "field 'que_3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.que_4, "field 'que_4' and method 'onClick'");
        target.que_4 = finder.castView(view, R.id.que_4, "field 'que_4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.que_5, "field 'que_5' and method 'onClick'");
        target.que_5 = finder.castView(view, R.id.que_5, "field 'que_5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Title, description and image views get no listener; they are stored only so onInit and
        // onClick can change their text, visibility and image.
        view = finder.findRequiredView(source, R.id.que_1_title, "field 'que_1_title'");
        target.que_1_title = finder.castView(view, R.id.que_1_title, "field 'que_1_title'");
        view = finder.findRequiredView(source, R.id.que_2_title, "field 'que_2_title'");
        target.que_2_title = finder.castView(view, R.id.que_2_title, "field 'que_2_title'");
        view = finder.findRequiredView(source, R.id.que_3_title, "field 'que_3_title'");
        target.que_3_title = finder.castView(view, R.id.que_3_title, "field 'que_3_title'");
        view = finder.findRequiredView(source, R.id.que_4_title, "field 'que_4_title'");
        target.que_4_title = finder.castView(view, R.id.que_4_title, "field 'que_4_title'");
        view = finder.findRequiredView(source, R.id.que_5_title, "field 'que_5_title'");
        target.que_5_title = finder.castView(view, R.id.que_5_title, "field 'que_5_title'");
        view = finder.findRequiredView(source, R.id.que_1_desc, "field 'que_1_desc'");
        target.que_1_desc = finder.castView(view, R.id.que_1_desc, "field 'que_1_desc'");
        view = finder.findRequiredView(source, R.id.que_2_desc, "field 'que_2_desc'");
        target.que_2_desc = finder.castView(view, R.id.que_2_desc, "field 'que_2_desc'");
        view = finder.findRequiredView(source, R.id.que_3_desc, "field 'que_3_desc'");
        target.que_3_desc = finder.castView(view, R.id.que_3_desc, "field 'que_3_desc'");
        view = finder.findRequiredView(source, R.id.que_4_desc, "field 'que_4_desc'");
        target.que_4_desc = finder.castView(view, R.id.que_4_desc, "field 'que_4_desc'");
        view = finder.findRequiredView(source, R.id.que_5_desc, "field 'que_5_desc'");
        target.que_5_desc = finder.castView(view, R.id.que_5_desc, "field 'que_5_desc'");
        view = finder.findRequiredView(source, R.id.que_1_img, "field 'que_1_img'");
        target.que_1_img = finder.castView(view, R.id.que_1_img, "field 'que_1_img'");
        view = finder.findRequiredView(source, R.id.que_2_img, "field 'que_2_img'");
        target.que_2_img = finder.castView(view, R.id.que_2_img, "field 'que_2_img'");
        view = finder.findRequiredView(source, R.id.que_3_img, "field 'que_3_img'");
        target.que_3_img = finder.castView(view, R.id.que_3_img, "field 'que_3_img'");
        view = finder.findRequiredView(source, R.id.que_4_img, "field 'que_4_img'");
        target.que_4_img = finder.castView(view, R.id.que_4_img, "field 'que_4_img'");
        view = finder.findRequiredView(source, R.id.que_5_img, "field 'que_5_img'");
        target.que_5_img = finder.castView(view, R.id.que_5_img, "field 'que_5_img'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind so the target no longer references the view tree; the
        // listeners attached in bind stay on the views.
        target.title_tv = null;
        target.que_1 = null;
        target.que_2 = null;
        target.que_3 = null;
        target.que_4 = null;
        target.que_5 = null;
        target.que_1_title = null;
        target.que_2_title = null;
        target.que_3_title = null;
        target.que_4_title = null;
        target.que_5_title = null;
        target.que_1_desc = null;
        target.que_2_desc = null;
        target.que_3_desc = null;
        target.que_4_desc = null;
        target.que_5_desc = null;
        target.que_1_img = null;
        target.que_2_img = null;
        target.que_3_img = null;
        target.que_4_img = null;
        target.que_5_img = null;
    }
}
