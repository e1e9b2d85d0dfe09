/*
 * Generated ButterKnife binder for the red-packet screen. It fetches the confirm text view and the
 * recycler, raising an error that names the field if either id is missing. Confirm clicks go to
 * the activity's OnClick through a debouncing listener that drops quick repeat clicks, and unbind
 * nulls both fields.
 */
package com.android.bsch.lhproject.activity.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OilHongbaoActivity$$ViewBinder<T extends OilHongbaoActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'");
    target.xrecyclerView = finder.castView(view, R.id.xrecycler_view, "field 'xrecyclerView'");
  }

  @Override public void unbind(T target) {
    target.confirm = null;
    target.xrecyclerView = null;
  }
}
