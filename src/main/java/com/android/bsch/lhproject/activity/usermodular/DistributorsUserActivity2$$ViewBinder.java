/*
 * Connects DistributorsUserActivity2's one RecyclerView field to the view with id xrecycler_view
 * through ButterKnife. It fails with an error naming that field if the id is absent, and unbind
 * clears the field again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class DistributorsUserActivity2$$ViewBinder<T extends DistributorsUserActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'");
    target.xrecyclerView = finder.castView(view, R.id.xrecycler_view, "field 'xrecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.xrecyclerView = null;
  }
}
