/*
 * Connects ShopHomeWeb's view fields to the views of its layout and sends their clicks to the
 * activity's onClick. bind looks up each required id through the finder and casts it into the
 * matching field. For the cart image, checkout button, error panel and back button it also
 * installs a listener that forwards to target.onClick. unbind clears the eight fields so the
 * activity no longer points at its views.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

@SuppressWarnings("unchecked")
public class ShopHomeWeb$$ViewBinder<T extends com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing, and the quoted
    // text names the field or method that needed it.
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.cart_img, "field 'cart_img' and method 'onClick'");
    target.cart_img = finder.castView(view, R.id.cart_img, "field 'cart_img'");
    // A DebouncingOnClickListener ignores further taps until the current click has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cart_num'");
    target.cart_num = finder.castView(view, R.id.cart_num, "field 'cart_num'");
    view = finder.findRequiredView(source, R.id.cart_amount, "field 'cart_amount'");
    target.cart_amount = finder.castView(view, R.id.cart_amount, "field 'cart_amount'");
    view = finder.findRequiredView(source, R.id.go_next, "field 'go_next' and method 'onClick'");
    target.go_next = finder.castView(view, R.id.go_next, "field 'go_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cart, "field 'cart'");
    target.cart = finder.castView(view, R.id.cart, "field 'cart'");
    view = finder.findRequiredView(source, R.id.error, "field 'error' and method 'onClick'");
    target.error = finder.castView(view, R.id.error, "field 'error'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset here; the listeners set in bind stay on the views.
    target.web = null;
    target.title_tv = null;
    target.cart_img = null;
    target.cart_num = null;
    target.cart_amount = null;
    target.go_next = null;
    target.cart = null;
    target.error = null;
  }
}
