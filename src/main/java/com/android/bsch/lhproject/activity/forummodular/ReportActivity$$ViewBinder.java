/*
 * Fills the five required view fields of ReportActivity by resource id and casts each view to the
 * field's type. The report_bt view is wired to the target's argument-free onClick through a
 * debouncing listener, so a double tap cannot send two reports. unbind clears the same five
 * fields.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.forum_title_tv, "field 'forumTitleTv'");
    target.forumTitleTv = (TextView) finder.castView(view, R.id.forum_title_tv, "field 'forumTitleTv'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.report_et, "field 'reportEt'");
    target.reportEt = (EditTextContent) finder.castView(view, R.id.report_et, "field 'reportEt'");
    // A single lookup both fills reportBt and carries the click listener, so the field and the
    // handler always refer to the same button.
    view = finder.findRequiredView(source, R.id.report_bt, "field 'reportBt' and method 'onClick'");
    target.reportBt = (Button) finder.castView(view, R.id.report_bt, "field 'reportBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // The target's onClick takes no parameters, so the clicked view is not passed on.
        target.onClick(
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.forumTitleTv = null;
    target.gridView = null;
    target.reportEt = null;
    target.reportBt = null;
  }
}
