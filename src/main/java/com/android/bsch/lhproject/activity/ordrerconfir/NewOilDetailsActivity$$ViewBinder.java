/*
 * Connects the views of a NewOilDetailsActivity to its fields and its single click handler. bind
 * looks up each view by id in source, casts it to the field's type and stores it on the target.
 * For eight ids it also attaches a listener that forwards the tap to target.onClick. Four of those
 * ids (back, add, add_cart_add, add_cart_delete) get only a listener and no field. unbind sets the
 * 23 view fields back to null but leaves the listeners on the views.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * Generic over T, so the same binder serves the activity or any subclass of it; it reaches the
 * package-private view fields directly, which works only because it lives in the activity's own
 * package.
 */
public class NewOilDetailsActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.ordrerconfir.NewOilDetailsActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Reused for each id that needs both a field and a listener, or only a listener, so the
        // looked-up view is held long enough to attach the click handler.
        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // binding stops at the first missing view and fields assigned before it stay set.
        view = (View) finder.findRequiredView(source, R.id.go_next, "field 'go_next' and method 'onClick'");
        target.go_next = (TextView) finder.castView(view, R.id.go_next, "field 'go_next'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same onClick, which then tells the taps apart by
                // switching on the view id.
                target.onClick(p0);
            }
        });
        // Fields without a click handler combine lookup and cast in one expression; castView
        // reports the description when the view is not of the field's type.
        target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.commodity_title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commodity_title_tv, "field 'commodity_title_tv'"), R.id.commodity_title_tv, "field 'commodity_title_tv'");
        target.type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'");
        target.commodity_price_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commodity_price_tv, "field 'commodity_price_tv'"), R.id.commodity_price_tv, "field 'commodity_price_tv'");
        target.commodity_sales_num_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commodity_sales_num_tv, "field 'commodity_sales_num_tv'"), R.id.commodity_sales_num_tv, "field 'commodity_sales_num_tv'");
        target.add_lay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_lay, "field 'add_lay'"), R.id.add_lay, "field 'add_lay'");
        target.add_goodsname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_goodsname, "field 'add_goodsname'"), R.id.add_goodsname, "field 'add_goodsname'");
        target.name_add = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_add, "field 'name_add'"), R.id.name_add, "field 'name_add'");
        target.acount_add = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acount_add, "field 'acount_add'"), R.id.acount_add, "field 'acount_add'");
        target.cart_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cart_amount, "field 'cart_amount'"), R.id.cart_amount, "field 'cart_amount'");
        target.cart_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cart_img, "field 'cart_img'"), R.id.cart_img, "field 'cart_img'");
        target.cart_list = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cart_list, "field 'cart_list'"), R.id.cart_list, "field 'cart_list'");
        // dismiss is both stored and made clickable, because the activity hides it and also closes
        // the cart list when it is tapped.
        view = (View) finder.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onClick'");
        target.dismiss = (LinearLayout) finder.castView(view, R.id.dismiss, "field 'dismiss'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tapping cart_rly toggles the cart list open or closed in onClick.
        view = (View) finder.findRequiredView(source, R.id.cart_rly, "field 'cart_rly' and method 'onClick'");
        target.cart_rly = (RelativeLayout) finder.castView(view, R.id.cart_rly, "field 'cart_rly'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.acount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.acount, "field 'acount'"), R.id.acount, "field 'acount'");
        target.item_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_num, "field 'item_num'"), R.id.item_num, "field 'item_num'");
        target.carttwo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.carttwo, "field 'carttwo'"), R.id.carttwo, "field 'carttwo'");
        target.cart_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cart_num, "field 'cart_num'"), R.id.cart_num, "field 'cart_num'");
        // delete is stored because onClick shows and hides it as the add-on count changes, and it
        // also handles taps.
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = (ImageView) finder.castView(view, R.id.delete, "field 'delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.add_cart_item_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_cart_item_num, "field 'add_cart_item_num'"), R.id.add_cart_item_num, "field 'add_cart_item_num'");
        target.addprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.addprice, "field 'addprice'"), R.id.addprice, "field 'addprice'");
        // back has no matching field, so only the listener is attached and the view reference is
        // dropped once bind returns.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_cart_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // add_cart_delete is the last id bound; it decrements the add-on count through the same
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.add_cart_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets the fields to null so the target no longer holds the views; the listeners and the
     * listener-only views are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.go_next = null;
        target.viewpager = null;
        target.commodity_title_tv = null;
        target.type = null;
        target.commodity_price_tv = null;
        target.commodity_sales_num_tv = null;
        target.add_lay = null;
        target.add_goodsname = null;
        target.name_add = null;
        target.acount_add = null;
        target.cart_amount = null;
        target.cart_img = null;
        target.cart_list = null;
        target.dismiss = null;
        target.cart_rly = null;
        target.name = null;
        target.acount = null;
        target.item_num = null;
        target.carttwo = null;
        target.cart_num = null;
        target.delete = null;
        target.add_cart_item_num = null;
        target.addprice = null;
    }
}
