/*
 * Binds the package-details screen's views into the activity's fields and routes clicks from three
 * views to the activity's single onClick handler, which tells them apart by view id. bind looks up
 * each required view in the source, casts it to the field's type and, for clickable views,
 * attaches a debouncing listener; unbind clears the seven view fields so the activity stops
 * holding them.
 */
package com.android.bsch.lhproject.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class PackagedetailspageActivity$$ViewBinder<T extends PackagedetailspageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the searched layout, so every id listed
    // here must exist there; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
    target.llBar = finder.castView(view, R.id.ll_bar, "field 'llBar'");
    view = finder.findRequiredView(source, R.id.cloud_tab, "field 'cloudTab'");
    target.cloudTab = finder.castView(view, R.id.cloud_tab, "field 'cloudTab'");
    view = finder.findRequiredView(source, R.id.linear_news, "field 'linearNews'");
    target.linearNews = finder.castView(view, R.id.linear_news, "field 'linearNews'");
    view = finder.findRequiredView(source, R.id.cloud_viewpage, "field 'cloudViewpage'");
    target.cloudViewpage = finder.castView(view, R.id.cloud_viewpage, "field 'cloudViewpage'");
    view = finder.findRequiredView(source, R.id.shopping_bt, "field 'shoppingBt' and method 'onClick'");
    target.shoppingBt = finder.castView(view, R.id.shopping_bt, "field 'shoppingBt'");
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // rapid double tap on the button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_accounts_bt, "field 'shoppingAccountsBt' and method 'onClick'");
    target.shoppingAccountsBt = finder.castView(view, R.id.shopping_accounts_bt, "field 'shoppingAccountsBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'cartNumTv'");
    target.cartNumTv = finder.castView(view, R.id.cart_num_tv, "field 'cartNumTv'");
    // The cart container gets only a click listener and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.shopping_cart_relat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.llBar = null;
    target.cloudTab = null;
    target.linearNews = null;
    target.cloudViewpage = null;
    target.shoppingBt = null;
    target.shoppingAccountsBt = null;
    target.cartNumTv = null;
  }
}
