/*
 * Binds NewMainFragment2's views by id. It looks up the three required views and casts them into
 * the fragment's fields. Clicks on the more icon are routed to the fragment's onClick through
 * ButterKnife's debouncing listener, so repeated quick taps call it once. unbind sets the same
 * fields back to null so the fragment stops holding the views.
 */
package com.android.bsch.lhproject.frament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMainFragment2$$ViewBinder<T extends NewMainFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error raised when main_more is missing or has the
    // wrong type, so lookup and cast fail together at bind time.
    view = finder.findRequiredView(source, R.id.main_more, "field 'main_more' and method 'onClick'");
    target.main_more = (ImageView) finder.castView(view, R.id.main_more, "field 'main_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.refresh_layout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    target.rv_vip_area = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_vip_area, "field 'rv_vip_area'"), R.id.rv_vip_area, "field 'rv_vip_area'");
  }

  /**
   * This only clears fields; it expects bind to have set them and does not remove the click
   * listener from the view.
   */
  @Override public void unbind(T target) {
    target.main_more = null;
    target.refresh_layout = null;
    target.rv_vip_area = null;
  }
}
