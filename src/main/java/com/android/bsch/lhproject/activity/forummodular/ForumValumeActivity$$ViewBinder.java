/*
 * Looks up the five views of the post screen in the source by id and stores each in the matching
 * field of ForumValumeActivity. It also routes clicks on cancel and fabu to the activity's
 * onClick. bind must run before those fields are read, and unbind nulls them again so the target
 * no longer holds the views.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.utils.MyEditText;

public class ForumValumeActivity$$ViewBinder<T extends ForumValumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener ignores clicks arriving right after one it has just passed on, so
    // a fast double tap on cancel or fabu reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onClick'");
    target.fabu = finder.castView(view, R.id.fabu, "field 'fabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'");
    target.photoGrid = finder.castView(view, R.id.photo_grid, "field 'photoGrid'");
    view = finder.findRequiredView(source, R.id.recepic_content_et, "field 'recepic_content_et'");
    target.recepic_content_et = finder.castView(view, R.id.recepic_content_et, "field 'recepic_content_et'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.fabu = null;
    target.name = null;
    target.photoGrid = null;
    target.recepic_content_et = null;
  }
}
