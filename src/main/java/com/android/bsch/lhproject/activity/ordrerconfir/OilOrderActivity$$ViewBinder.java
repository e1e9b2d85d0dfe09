/*
 * Binds an OilOrderActivity's fields to the views of its layout and sends clicks to its onClick
 * method. bind looks up each required id in the source through the finder, casts the view to the
 * field's declared type and stores it on the target. Nine of the views also get a
 * DebouncingOnClickListener that passes the clicked view to target.onClick. unbind sets the same
 * 32 fields back to null, so it only makes sense after a bind call has completed.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * The binder writes the target's fields directly rather than through setters, so those fields in
 * OilOrderActivity must stay non-private and in this package. The type parameter lets the binder
 * accept subclasses of the activity as well.
 */
public class OilOrderActivity$$ViewBinder<T extends OilOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. If an id is missing from the layout, findRequiredView fails
     * with the quoted description. castView fails the same way if the view is not of the field's
     * type, so the layout ids and the field types must match one to one.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener forwards the view it receives as p0,
        // not this variable, so reassigning view later does not change what an earlier listener
        // reports.
        View view;
        // Lookups run in declaration order. The first missing or mistyped view throws, so no field
        // after it is set.
        view = finder.findRequiredView(source, R.id.oil_type_name, "field 'oil_type_name'");
        target.oil_type_name = finder.castView(view, R.id.oil_type_name, "field 'oil_type_name'");
        view = finder.findRequiredView(source, R.id.car_num, "field 'car_num'");
        target.car_num = finder.castView(view, R.id.car_num, "field 'car_num'");
        view = finder.findRequiredView(source, R.id.oil_num, "field 'oil_num'");
        target.oil_num = finder.castView(view, R.id.oil_num, "field 'oil_num'");
        view = finder.findRequiredView(source, R.id.select_oil_img, "field 'select_oil_img'");
        target.select_oil_img = finder.castView(view, R.id.select_oil_img, "field 'select_oil_img'");
        view = finder.findRequiredView(source, R.id.select_oil_name, "field 'select_oil_name'");
        target.select_oil_name = finder.castView(view, R.id.select_oil_name, "field 'select_oil_name'");
        view = finder.findRequiredView(source, R.id.select_loc_type, "field 'select_loc_type'");
        target.select_loc_type = finder.castView(view, R.id.select_loc_type, "field 'select_loc_type'");
        view = finder.findRequiredView(source, R.id.select_oil_price, "field 'select_oil_price'");
        target.select_oil_price = finder.castView(view, R.id.select_oil_price, "field 'select_oil_price'");
        view = finder.findRequiredView(source, R.id.select_oil_addprice, "field 'select_oil_addprice'");
        target.select_oil_addprice = finder.castView(view, R.id.select_oil_addprice, "field 'select_oil_addprice'");
        view = finder.findRequiredView(source, R.id.addtype, "field 'addtype'");
        target.addtype = finder.castView(view, R.id.addtype, "field 'addtype'");
        view = finder.findRequiredView(source, R.id.addprice, "field 'addprice'");
        target.addprice = finder.castView(view, R.id.addprice, "field 'addprice'");
        view = finder.findRequiredView(source, R.id.licnese, "field 'licnese'");
        target.licnese = finder.castView(view, R.id.licnese, "field 'licnese'");
        view = finder.findRequiredView(source, R.id.add_rly, "field 'add_rly'");
        target.add_rly = finder.castView(view, R.id.add_rly, "field 'add_rly'");
        view = finder.findRequiredView(source, R.id.cart_data, "field 'cart_data'");
        target.cart_data = finder.castView(view, R.id.cart_data, "field 'cart_data'");
        view = finder.findRequiredView(source, R.id.item_num, "field 'item_num'");
        target.item_num = finder.castView(view, R.id.item_num, "field 'item_num'");
        view = finder.findRequiredView(source, R.id.cart_num, "field 'cart_num'");
        target.cart_num = finder.castView(view, R.id.cart_num, "field 'cart_num'");
        view = finder.findRequiredView(source, R.id.cart_amount, "field 'cart_amount'");
        target.cart_amount = finder.castView(view, R.id.cart_amount, "field 'cart_amount'");
        view = finder.findRequiredView(source, R.id.cart, "field 'cart'");
        target.cart = finder.castView(view, R.id.cart, "field 'cart'");
        // The description names both the field and onClick because this view is stored and also
        // wired for clicks. In onClick, blh, ali and wx each record a payment choice.
        view = finder.findRequiredView(source, R.id.blh, "field 'blh' and method 'onClick'");
        target.blh = finder.castView(view, R.id.blh, "field 'blh'");
        // The debouncing listener drops a further click that comes before its shared enable flag
        // is reset, so a quick double tap reaches target.onClick once. All wired views share the
        // same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ali, "field 'ali' and method 'onClick'");
        target.ali = finder.castView(view, R.id.ali, "field 'ali'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
        target.wx = finder.castView(view, R.id.wx, "field 'wx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The six password boxes bind ids tv_pass1 to tv_pass6 onto fields tvPass1 to tvPass6. The
        // activity copies these fields into its tvList array in onInit, and the keypad logic works
        // on that array.
        view = finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'");
        target.tvPass1 = finder.castView(view, R.id.tv_pass1, "field 'tvPass1'");
        view = finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'");
        target.tvPass2 = finder.castView(view, R.id.tv_pass2, "field 'tvPass2'");
        view = finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'");
        target.tvPass3 = finder.castView(view, R.id.tv_pass3, "field 'tvPass3'");
        view = finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'");
        target.tvPass4 = finder.castView(view, R.id.tv_pass4, "field 'tvPass4'");
        view = finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'");
        target.tvPass5 = finder.castView(view, R.id.tv_pass5, "field 'tvPass5'");
        view = finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'");
        target.tvPass6 = finder.castView(view, R.id.tv_pass6, "field 'tvPass6'");
        // The keypad id gv_keybord maps to the differently named field gridView, and the error
        // text quotes the field name.
        view = finder.findRequiredView(source, R.id.gv_keybord, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gv_keybord, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.psd_ly, "field 'psd_ly'");
        target.psd_ly = finder.castView(view, R.id.psd_ly, "field 'psd_ly'");
        view = finder.findRequiredView(source, R.id.type_ly, "field 'type_ly'");
        target.type_ly = finder.castView(view, R.id.type_ly, "field 'type_ly'");
        view = finder.findRequiredView(source, R.id.blumoney, "field 'blumoney'");
        target.blumoney = finder.castView(view, R.id.blumoney, "field 'blumoney'");
        // typeselect is both stored and wired; its click opens the filter popup through onClick.
        view = finder.findRequiredView(source, R.id.typeselect, "field 'typeselect' and method 'onClick'");
        target.typeselect = finder.castView(view, R.id.typeselect, "field 'typeselect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // pop_rly is the anchor the activity uses to place the filter popup.
        view = finder.findRequiredView(source, R.id.pop_rly, "field 'pop_rly'");
        target.pop_rly = finder.castView(view, R.id.pop_rly, "field 'pop_rly'");
        // From here on, views are only wired for clicks and not stored. That is why unbind has
        // nothing to clear for back, add, delete, cart_img or go_next.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cart_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.go_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the fields that bind set, in the same order. The click listeners attached in
     * bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.oil_type_name = null;
        target.car_num = null;
        target.oil_num = null;
        target.select_oil_img = null;
        target.select_oil_name = null;
        target.select_loc_type = null;
        target.select_oil_price = null;
        target.select_oil_addprice = null;
        target.addtype = null;
        target.addprice = null;
        target.licnese = null;
        target.add_rly = null;
        target.cart_data = null;
        target.item_num = null;
        target.cart_num = null;
        target.cart_amount = null;
        target.cart = null;
        target.blh = null;
        target.ali = null;
        target.wx = null;
        target.tvPass1 = null;
        target.tvPass2 = null;
        target.tvPass3 = null;
        target.tvPass4 = null;
        target.tvPass5 = null;
        target.tvPass6 = null;
        target.gridView = null;
        target.psd_ly = null;
        target.type_ly = null;
        target.blumoney = null;
        target.typeselect = null;
        target.pop_rly = null;
    }
}
