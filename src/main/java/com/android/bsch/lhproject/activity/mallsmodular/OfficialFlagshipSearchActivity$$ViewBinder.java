/*
 * Binds the search screen's view fields to its layout and wires two of them to a click handler.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. The cart image and the go-next view also get debouncing listeners that forward to
 * target.onClick. unbind later sets the same six fields back to null.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class OfficialFlagshipSearchActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.OfficialFlagshipSearchActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.searchEt = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    // The found view is kept in a local so that one instance both fills the field and receives the
    // listener. findRequiredView fails with the quoted description if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.cart_img, "field 'cart_img' and method 'onClick'");
    target.cart_img = finder.castView(view, R.id.cart_img, "field 'cart_img'");
    // The debouncing listener passes the tapped view on, and onClick picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.cart_amount = finder.castView(finder.findRequiredView(source, R.id.cart_amount, "field 'cart_amount'"), R.id.cart_amount, "field 'cart_amount'");
    target.cart_num = finder.castView(finder.findRequiredView(source, R.id.cart_num, "field 'cart_num'"), R.id.cart_num, "field 'cart_num'");
    view = finder.findRequiredView(source, R.id.go_next, "field 'go_next' and method 'onClick'");
    target.go_next = finder.castView(view, R.id.go_next, "field 'go_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.cart = finder.castView(finder.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'");
  }

  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.cart_img = null;
    target.cart_amount = null;
    target.cart_num = null;
    target.go_next = null;
    target.cart = null;
  }
}
