/*
 * Connects the order-confirm activity to its layout. bind looks up each view the activity needs by
 * resource id, casts it to the declared widget type and stores it in the matching field of the
 * target. For clickable views it also attaches a DebouncingOnClickListener, which ignores rapid
 * repeat taps and passes each accepted tap to target.onClick. unbind sets the same fields back to
 * null. Every lookup goes through findRequiredView, so an id missing from the layout makes bind
 * fail instead of leaving a field null.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.HorizontalListView;

/**
 * T can be OilXiaGoodsOrderConfirm or any subclass of it, so one binder serves all of them.
 */
public class OilXiaGoodsOrderConfirm$$ViewBinder<T extends OilXiaGoodsOrderConfirm> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the layout is in place. Each field gets its value once, in the order the
     * fields are declared in the activity.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A scratch reference reused for every lookup. Only the cast result is kept in the target.
        View view;
        // The description string names the field, so a failed lookup or cast reports which binding
        // broke.
        view = finder.findRequiredView(source, R.id.total_amount, "field 'total_amount'");
        target.total_amount = (TextView) finder.castView(view, R.id.total_amount, "field 'total_amount'");
        // The description names both the field and the click method because this view serves both
        // roles.
        view = finder.findRequiredView(source, R.id.addcar, "field 'addcar' and method 'onClick'");
        target.addcar = (TextView) finder.castView(view, R.id.addcar, "field 'addcar'");
        // Every listener sends the tap to the same target.onClick, which tells the views apart by
        // id. A new clickable view therefore also needs a matching case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cnfirm_order, "field 'cnfirm_order' and method 'onClick'");
        target.cnfirm_order = (TextView) finder.castView(view, R.id.cnfirm_order, "field 'cnfirm_order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.goodsliet, "field 'goodsliet'");
        target.goodsliet = (AllListView) finder.castView(view, R.id.goodsliet, "field 'goodsliet'");
        view = finder.findRequiredView(source, R.id.cardlist, "field 'cardlist'");
        target.cardlist = (AllListView) finder.castView(view, R.id.cardlist, "field 'cardlist'");
        view = finder.findRequiredView(source, R.id.car_num, "field 'car_num'");
        target.car_num = (HorizontalListView) finder.castView(view, R.id.car_num, "field 'car_num'");
        view = finder.findRequiredView(source, R.id.disTxt, "field 'disTxt'");
        target.disTxt = (TextView) finder.castView(view, R.id.disTxt, "field 'disTxt'");
        view = finder.findRequiredView(source, R.id.select_lay, "field 'select_lay'");
        target.select_lay = (LinearLayout) finder.castView(view, R.id.select_lay, "field 'select_lay'");
        view = finder.findRequiredView(source, R.id.hb_ly, "field 'hb_ly' and method 'onClick'");
        target.hb_ly = (LinearLayout) finder.castView(view, R.id.hb_ly, "field 'hb_ly'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.address_ly, "field 'address_ly' and method 'onClick'");
        target.address_ly = (LinearLayout) finder.castView(view, R.id.address_ly, "field 'address_ly'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.addr_ly, "field 'addr_ly'");
        target.addr_ly = (LinearLayout) finder.castView(view, R.id.addr_ly, "field 'addr_ly'");
        view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
        target.currency = (LinearLayout) finder.castView(view, R.id.currency, "field 'currency'");
        view = finder.findRequiredView(source, R.id.currency_deduction, "field 'currency_deduction'");
        target.currency_deduction = (TextView) finder.castView(view, R.id.currency_deduction, "field 'currency_deduction'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.select, "field 'select'");
        target.select = (TextView) finder.castView(view, R.id.select, "field 'select'");
        view = finder.findRequiredView(source, R.id.left_txt, "field 'left_txt'");
        target.left_txt = (TextView) finder.castView(view, R.id.left_txt, "field 'left_txt'");
        view = finder.findRequiredView(source, R.id.lm_lay, "field 'lm_lay' and method 'onClick'");
        target.lm_lay = (LinearLayout) finder.castView(view, R.id.lm_lay, "field 'lm_lay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field named jiayou_lay holds the TextView with id right_txt, not the view with id
        // jiayou_lay.
        view = finder.findRequiredView(source, R.id.right_txt, "field 'jiayou_lay'");
        target.jiayou_lay = (TextView) finder.castView(view, R.id.right_txt, "field 'jiayou_lay'");
        // lm_line and jiayou_line are declared as plain View, so the lookup result is stored
        // without a cast.
        target.lm_line = (View) finder.findRequiredView(source, R.id.lm_line, "field 'lm_line'");
        target.jiayou_line = (View) finder.findRequiredView(source, R.id.jiayou_line, "field 'jiayou_line'");
        view = finder.findRequiredView(source, R.id.phone_ly, "field 'phone_ly'");
        target.phone_ly = (LinearLayout) finder.castView(view, R.id.phone_ly, "field 'phone_ly'");
        view = finder.findRequiredView(source, R.id.warning, "field 'warning'");
        target.warning = (LinearLayout) finder.castView(view, R.id.warning, "field 'warning'");
        view = finder.findRequiredView(source, R.id.phone_tvt, "field 'phone_tvt'");
        target.phone_tvt = (EditText) finder.castView(view, R.id.phone_tvt, "field 'phone_tvt'");
        view = finder.findRequiredView(source, R.id.context_ly, "field 'context_ly'");
        target.context_ly = (RelativeLayout) finder.castView(view, R.id.context_ly, "field 'context_ly'");
        view = finder.findRequiredView(source, R.id.self, "field 'self' and method 'onClick'");
        target.self = (LinearLayout) finder.castView(view, R.id.self, "field 'self'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.self_shop, "field 'self_shop'");
        target.self_shop = (LinearLayout) finder.castView(view, R.id.self_shop, "field 'self_shop'");
        view = finder.findRequiredView(source, R.id.self_name, "field 'self_name'");
        target.self_name = (TextView) finder.castView(view, R.id.self_name, "field 'self_name'");
        view = finder.findRequiredView(source, R.id.self_tell, "field 'self_tell'");
        target.self_tell = (TextView) finder.castView(view, R.id.self_tell, "field 'self_tell'");
        view = finder.findRequiredView(source, R.id.self_addr, "field 'self_addr'");
        target.self_addr = (TextView) finder.castView(view, R.id.self_addr, "field 'self_addr'");
        view = finder.findRequiredView(source, R.id.red_amount, "field 'red_amount'");
        target.red_amount = (TextView) finder.castView(view, R.id.red_amount, "field 'red_amount'");
        view = finder.findRequiredView(source, R.id.redpackage_num, "field 'redpackage_num'");
        target.redpackage_num = (TextView) finder.castView(view, R.id.redpackage_num, "field 'redpackage_num'");
        // back gets only a click handler and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with id jiayou_lay is only looked up to attach the handler. Its taps reach the
        // R.id.jiayou_lay case in onClick, while the text colour is set through the right_txt
        // field.
        view = finder.findRequiredView(source, R.id.jiayou_lay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets to null exactly the fields that bind assigned, so the target stops referencing its
     * views. The listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.total_amount = null;
        target.addcar = null;
        target.cnfirm_order = null;
        target.goodsliet = null;
        target.cardlist = null;
        target.car_num = null;
        target.disTxt = null;
        target.select_lay = null;
        target.hb_ly = null;
        target.address_ly = null;
        target.addr_ly = null;
        target.currency = null;
        target.currency_deduction = null;
        target.name = null;
        target.phone = null;
        target.address = null;
        target.select = null;
        target.left_txt = null;
        target.lm_lay = null;
        target.jiayou_lay = null;
        target.lm_line = null;
        target.jiayou_line = null;
        target.phone_ly = null;
        target.warning = null;
        target.phone_tvt = null;
        target.context_ly = null;
        target.self = null;
        target.self_shop = null;
        target.self_name = null;
        target.self_tell = null;
        target.self_addr = null;
        target.red_amount = null;
        target.redpackage_num = null;
    }
}
