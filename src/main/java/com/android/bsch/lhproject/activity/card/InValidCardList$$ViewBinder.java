/*
 * Connects InValidCardList to its layout. bind finds each required view in source and stores it in
 * the matching activity field: the title text, the paging list, the back button, the horizontal
 * type strip and the title-bar right view. Only the back button gets a click listener, which sends
 * its clicks to OnClick with debouncing.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class InValidCardList$$ViewBinder<T extends InValidCardList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'");
    target.xrecyclerView = finder.castView(view, R.id.xrecycler_view, "field 'xrecyclerView'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'OnClick'");
    target.back_button = finder.castView(view, R.id.back_button, "field 'back_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // The type strip is only bound here; the activity sets up its item clicks itself.
    view = finder.findRequiredView(source, R.id.card_type, "field 'card_type'");
    target.card_type = finder.castView(view, R.id.card_type, "field 'card_type'");
    view = finder.findRequiredView(source, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
    target.iv_title_right_buttom = finder.castView(view, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
  }

  /**
   * Every bound field is cleared so the activity drops its view references; the back button's
   * listener stays attached.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.xrecyclerView = null;
    target.back_button = null;
    target.card_type = null;
    target.iv_title_right_buttom = null;
  }
}
