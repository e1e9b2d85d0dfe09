/*
 * Wires a CardListActivity's views to its fields and click handlers through ButterKnife's Finder,
 * and clears those fields again on unbind. bind looks up each required view by id and casts it to
 * the field's type. For the back button and the right title icon it installs a
 * DebouncingOnClickListener, which passes clicks to the activity's single OnClick method.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.HorizontalListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CardListActivity$$ViewBinder<T extends CardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'");
    target.xrecyclerView = (XRecyclerView) finder.castView(view, R.id.xrecycler_view, "field 'xrecyclerView'");
    // The back button is both stored in a field and given a click handler, so its lookup
    // description names both.
    view = finder.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'OnClick'");
    target.back_button = (BackButton) finder.castView(view, R.id.back_button, "field 'back_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_type, "field 'card_type'");
    target.card_type = (HorizontalListView) finder.castView(view, R.id.card_type, "field 'card_type'");
    // This icon only gets a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_right_buttom, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Releases the four view fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.xrecyclerView = null;
    target.back_button = null;
    target.card_type = null;
  }
}
