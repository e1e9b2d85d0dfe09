/*
 * Connects the order-confirmation activity's fields to its layout. bind finds each required view
 * id in source, casts it to the field's type and stores it on target. Four ids (pay, backbutton,
 * hb_ly, address_ly) get debouncing click listeners that all forward to target.onClick, which
 * tells them apart by view id. unbind only nulls the stored view fields; it does not remove the
 * click listeners, which stay attached to the views.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * The type bound T may be the activity or a subclass, so one binder serves both; it writes the
 * activity's package-private fields directly, which is why it sits in the same package.
 */
public class NewOilOrderConfirmAcivity$$ViewBinder<T extends NewOilOrderConfirmAcivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each lookup and cast must run before the field
        // assignment that follows it.
        View view;
        // The description string in each findRequiredView/castView call names the field or method
        // being bound, and ButterKnife uses it in the exception it raises when the id is missing
        // from source or the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.address, "field 'addressTxt'");
        target.addressTxt = (TextView) finder.castView(view, R.id.address, "field 'addressTxt'");
        view = (View) finder.findRequiredView(source, R.id.licences, "field 'licences'");
        target.licences = (TextView) finder.castView(view, R.id.licences, "field 'licences'");
        view = (View) finder.findRequiredView(source, R.id.addr_ly, "field 'addr_ly'");
        target.addr_ly = (LinearLayout) finder.castView(view, R.id.addr_ly, "field 'addr_ly'");
        view = (View) finder.findRequiredView(source, R.id.addr_name, "field 'addr_name'");
        target.addr_name = (TextView) finder.castView(view, R.id.addr_name, "field 'addr_name'");
        view = (View) finder.findRequiredView(source, R.id.addr_tel, "field 'addr_tel'");
        target.addr_tel = (TextView) finder.castView(view, R.id.addr_tel, "field 'addr_tel'");
        view = (View) finder.findRequiredView(source, R.id.addrss, "field 'addrss'");
        target.addrss = (TextView) finder.castView(view, R.id.addrss, "field 'addrss'");
        view = (View) finder.findRequiredView(source, R.id.select, "field 'select'");
        target.select = (TextView) finder.castView(view, R.id.select, "field 'select'");
        // pay is both a stored field and a click target, so its description mentions the field and
        // onClick; the listener goes on the same view just cast.
        view = (View) finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
        target.pay = (TextView) finder.castView(view, R.id.pay, "field 'pay'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap on pay reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.select_oil_img, "field 'select_oil_img'");
        target.select_oil_img = (ImageView) finder.castView(view, R.id.select_oil_img, "field 'select_oil_img'");
        view = (View) finder.findRequiredView(source, R.id.select_oil_name, "field 'select_oil_name'");
        target.select_oil_name = (TextView) finder.castView(view, R.id.select_oil_name, "field 'select_oil_name'");
        view = (View) finder.findRequiredView(source, R.id.select_loc_type, "field 'select_loc_type'");
        target.select_loc_type = (TextView) finder.castView(view, R.id.select_loc_type, "field 'select_loc_type'");
        view = (View) finder.findRequiredView(source, R.id.select_oil_addprice, "field 'select_oil_addprice'");
        target.select_oil_addprice = (TextView) finder.castView(view, R.id.select_oil_addprice, "field 'select_oil_addprice'");
        view = (View) finder.findRequiredView(source, R.id.jia_select_oil_img, "field 'jia_select_oil_img'");
        target.jia_select_oil_img = (ImageView) finder.castView(view, R.id.jia_select_oil_img, "field 'jia_select_oil_img'");
        view = (View) finder.findRequiredView(source, R.id.jia_select_oil_name, "field 'jia_select_oil_name'");
        target.jia_select_oil_name = (TextView) finder.castView(view, R.id.jia_select_oil_name, "field 'jia_select_oil_name'");
        view = (View) finder.findRequiredView(source, R.id.jia_select_loc_type, "field 'jia_select_loc_type'");
        target.jia_select_loc_type = (TextView) finder.castView(view, R.id.jia_select_loc_type, "field 'jia_select_loc_type'");
        view = (View) finder.findRequiredView(source, R.id.jia_select_oil_addprice, "field 'jia_select_oil_addprice'");
        target.jia_select_oil_addprice = (TextView) finder.castView(view, R.id.jia_select_oil_addprice, "field 'jia_select_oil_addprice'");
        view = (View) finder.findRequiredView(source, R.id.total_amount, "field 'total_amount'");
        target.total_amount = (TextView) finder.castView(view, R.id.total_amount, "field 'total_amount'");
        view = (View) finder.findRequiredView(source, R.id.maxdis, "field 'maxdis'");
        target.maxdis = (TextView) finder.castView(view, R.id.maxdis, "field 'maxdis'");
        view = (View) finder.findRequiredView(source, R.id.goods_maxdis, "field 'goods_maxdis'");
        target.goods_maxdis = (TextView) finder.castView(view, R.id.goods_maxdis, "field 'goods_maxdis'");
        view = (View) finder.findRequiredView(source, R.id.isdTxt, "field 'isdTxt'");
        target.isdTxt = (TextView) finder.castView(view, R.id.isdTxt, "field 'isdTxt'");
        // line is kept as a plain View, so no cast is needed; the activity only toggles its
        // visibility.
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.addlayout, "field 'addlayout'");
        target.addlayout = (RelativeLayout) finder.castView(view, R.id.addlayout, "field 'addlayout'");
        view = (View) finder.findRequiredView(source, R.id.red_amount, "field 'red_amount'");
        target.red_amount = (TextView) finder.castView(view, R.id.red_amount, "field 'red_amount'");
        view = (View) finder.findRequiredView(source, R.id.redpackage_num, "field 'redpackage_num'");
        target.redpackage_num = (TextView) finder.castView(view, R.id.redpackage_num, "field 'redpackage_num'");

        // backbutton, hb_ly and address_ly are click-only: no field is stored, and the view
        // reference is used just to attach the listener.
        view = (View) finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hb_ly, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_ly, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.addressTxt = null;
        target.licences = null;
        target.addr_ly = null;
        target.addr_name = null;
        target.addr_tel = null;
        target.addrss = null;
        target.select = null;
        target.pay = null;
        target.select_oil_img = null;
        target.select_oil_name = null;
        target.select_loc_type = null;
        target.select_oil_addprice = null;
        target.jia_select_oil_img = null;
        target.jia_select_oil_name = null;
        target.jia_select_loc_type = null;
        target.jia_select_oil_addprice = null;
        target.total_amount = null;
        target.maxdis = null;
        target.goods_maxdis = null;
        target.isdTxt = null;
        target.line = null;
        target.addlayout = null;
        target.red_amount = null;
        target.redpackage_num = null;
    }
}
