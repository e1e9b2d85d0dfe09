/*
 * Connects the activity's views after inflation. bind finds the required confirm button and
 * recycler view by id, casts them into the target's fields, and sends confirm clicks to OnClick.
 * unbind sets both fields to null so the binder no longer leaves views in the activity.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CarExamVoucherBusinessListActivity$$ViewBinder<T extends CarExamVoucherBusinessListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
    // ButterKnife's debouncing listener drops taps that come right after one it has just handled,
    // so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.xrecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'"), R.id.xrecycler_view, "field 'xrecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.confirm = null;
    target.xrecyclerView = null;
  }
}
