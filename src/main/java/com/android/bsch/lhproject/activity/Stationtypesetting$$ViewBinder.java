/*
 * Binds the XRecyclerView and the image to the target's fields and routes clicks on the image to
 * target.onClick through a debouncing listener. The image lookup fails if the id is missing.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Stationtypesetting$$ViewBinder<T extends Stationtypesetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_frag, "field 'rv_frag'");
    target.rv_frag = finder.castView(view, R.id.rv_frag, "field 'rv_frag'");
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears both fields; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.rv_frag = null;
    target.img = null;
  }
}
