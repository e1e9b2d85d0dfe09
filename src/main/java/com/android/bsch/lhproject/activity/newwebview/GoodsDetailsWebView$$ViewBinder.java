/*
 * Binds the views of GoodsDetailsWebView. bind looks up each required view by id in source through
 * the Finder and casts it into the matching target field. For each clickable view it also installs
 * a DebouncingOnClickListener that forwards to target.onClick. unbind later clears the same
 * fields. Each lookup passes a description naming the field and method, which the Finder uses in
 * its error when a view is missing.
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

/**
 * {@link ButterKnife.ViewBinder} for {@link GoodsDetailsWebView}.
 */
public class GoodsDetailsWebView$$ViewBinder<T extends GoodsDetailsWebView> implements ButterKnife.ViewBinder<T> {

	/**
	 * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails
	 * during binding instead of leaving a null field. The local view variable is reused so that
	 * the same instance both fills the field and receives the listener.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.cart_img, "field 'cart_img' and method 'onClick'");
		target.cart_img = finder.castView(view, R.id.cart_img, "field 'cart_img'");
		// The debouncing listener ignores further clicks that arrive before the current one has
		// been dispatched, so a fast double tap does not run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.cart_amount = finder.castView(finder.findRequiredView(source, R.id.cart_amount, "field 'cart_amount'"), R.id.cart_amount, "field 'cart_amount'");
		target.cart_num = finder.castView(finder.findRequiredView(source, R.id.cart_num, "field 'cart_num'"), R.id.cart_num, "field 'cart_num'");
		view = finder.findRequiredView(source, R.id.go_next, "field 'go_next' and method 'onClick'");
		target.go_next = finder.castView(view, R.id.go_next, "field 'go_next'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.shopping_cart, "field 'shopping_cart' and method 'onClick'");
		target.shopping_cart = finder.castView(view, R.id.shopping_cart, "field 'shopping_cart'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.web = finder.castView(finder.findRequiredView(source, R.id.web, "field 'web'"), R.id.web, "field 'web'");
		target.cart = finder.castView(finder.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'");
		view = finder.findRequiredView(source, R.id.go_next2, "field 'go_next2' and method 'onClick'");
		target.go_next2 = finder.castView(view, R.id.go_next2, "field 'go_next2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.cart_ly = finder.castView(finder.findRequiredView(source, R.id.cart_ly, "field 'cart_ly'"), R.id.cart_ly, "field 'cart_ly'");
		view = finder.findRequiredView(source, R.id.errors, "field 'errors' and method 'onClick'");
		target.errors = finder.castView(view, R.id.errors, "field 'errors'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.shar, "field 'shar' and method 'onClick'");
		target.shar = finder.castView(view, R.id.shar, "field 'shar'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// backbutton gets only the click binding and no field on the target, which is why unbind
		// has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Nulls every field that bind assigned so the target no longer holds the views. The click
	 * listeners stay attached to the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.cart_img = null;
		target.cart_amount = null;
		target.cart_num = null;
		target.go_next = null;
		target.shopping_cart = null;
		target.web = null;
		target.cart = null;
		target.go_next2 = null;
		target.cart_ly = null;
		target.errors = null;
		target.shar = null;
	}
}
