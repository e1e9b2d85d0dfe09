/*
 * Looks up the product-detail layout's views in the source, stores seven of them in the activity's
 * fields, and sends clicks on the add-to-cart button, the buy button and the cart area to the
 * activity's one onClick method. The unbind method clears the same seven fields, so the activity
 * stops holding the views.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

// Generated code from Butter Knife. Do not modify!
public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the field in its description string if the
   * layout lacks that id, so renaming an id in the layout breaks binding here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The debouncing listener drops a click that comes too soon after the last one before it calls
    // onClick, which helps stop a double tap from sending two add-to-cart requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_accounts_bt, "field 'shoppingAccountsBt' and method 'onClick'");
    target.shoppingAccountsBt = finder.castView(view, R.id.shopping_accounts_bt, "field 'shoppingAccountsBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'cartNumTv'");
    target.cartNumTv = finder.castView(view, R.id.cart_num_tv, "field 'cartNumTv'");
    // The cart area only gets a click listener and has no field, so unbind below has nothing of it
    // to clear.
    view = finder.findRequiredView(source, R.id.shopping_cart_relat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This clears only the fields set in bind; the click listeners stay on the views.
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
