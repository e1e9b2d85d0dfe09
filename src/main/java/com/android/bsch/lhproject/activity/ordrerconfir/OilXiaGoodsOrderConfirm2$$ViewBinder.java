/*
 * Binds the order-confirmation screen's views to the target activity's fields and wires their
 * clicks. bind looks up each view in source by resource id through the finder, casts it to the
 * field's declared type and stores it on the target. Nine views (the eight clickable fields plus
 * back) get a listener that forwards to the target's single onClick, which switches on the view
 * id. unbind nulls the same fields after the view is torn down. bind must run before the activity
 * reads any of these fields.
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
 * Generic over T so the same binder also serves subclasses of the activity; every field it writes
 * must be non-private on the target.
 */
public class OilXiaGoodsOrderConfirm2$$ViewBinder<T extends OilXiaGoodsOrderConfirm2>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView fails with an exception when the id is absent from source, and
     * castView fails when the found view is not of the field's type. The quoted string names the
     * field or method, so those messages say which binding broke.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Views that only need a field are looked up and cast in one expression; no listener is
        // attached.
        target.total_amount = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.total_amount, "field \'total_amount\'"),
                R.id.total_amount, "field \'total_amount\'");
        // For clickable views the found view is kept in the local view, so one lookup serves both
        // the field and the listener; view is reassigned for each later clickable view.
        View view = finder.<View>findRequiredView(source, R.id.addcar, "field \'addcar\' and method \'onClick\'");
        target.addcar = finder.<TextView>castView(view, R.id.addcar, "field \'addcar\'");
        // Uses ButterKnife's debouncing listener, which drops a click that arrives while an
        // earlier debounced click is still being handled, so quick double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.<View>findRequiredView(source,
                R.id.cnfirm_order, "field \'cnfirm_order\' and method \'onClick\'");
        target.cnfirm_order = finder.<TextView>castView(view, R.id.cnfirm_order,
                "field \'cnfirm_order\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // goodsliet and cardlist are the project's AllListView and car_num its HorizontalListView,
        // so these casts need those exact types in the layout.
        target.goodsliet = finder.<AllListView>castView(
                finder.<View>findRequiredView(source, R.id.goodsliet, "field \'goodsliet\'"),
                R.id.goodsliet, "field \'goodsliet\'");
        target.cardlist = finder.<AllListView>castView(
                finder.<View>findRequiredView(source, R.id.cardlist, "field \'cardlist\'"),
                R.id.cardlist, "field \'cardlist\'");
        target.car_num = finder.<HorizontalListView>castView(
                finder.<View>findRequiredView(source, R.id.car_num, "field \'car_num\'"),
                R.id.car_num, "field \'car_num\'");
        target.disTxt = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.disTxt, "field \'disTxt\'"),
                R.id.disTxt, "field \'disTxt\'");
        target.select_lay = finder.<LinearLayout>castView(
                finder.<View>findRequiredView(source, R.id.select_lay, "field \'select_lay\'"),
                R.id.select_lay, "field \'select_lay\'");
        view = finder.<View>findRequiredView(source,
                R.id.hb_ly, "field \'hb_ly\' and method \'onClick\'");
        target.hb_ly = finder.<LinearLayout>castView(view, R.id.hb_ly, "field \'hb_ly\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.<View>findRequiredView(source,
                R.id.address_ly, "field \'address_ly\' and method \'onClick\'");
        target.address_ly = finder.<LinearLayout>castView(view, R.id.address_ly,
                "field \'address_ly\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addr_ly = finder.<LinearLayout>castView(
                finder.<View>findRequiredView(source, R.id.addr_ly, "field \'addr_ly\'"),
                R.id.addr_ly, "field \'addr_ly\'");
        target.currency = finder.<LinearLayout>castView(
                finder.<View>findRequiredView(source, R.id.currency, "field \'currency\'"),
                R.id.currency, "field \'currency\'");
        target.currency_deduction = finder.<TextView>castView(
                finder.<View>findRequiredView(source,
                        R.id.currency_deduction, "field \'currency_deduction\'"),
                R.id.currency_deduction, "field \'currency_deduction\'");
        target.name = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.name, "field \'name\'"),
                R.id.name, "field \'name\'");
        target.phone = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.phone, "field \'phone\'"),
                R.id.phone, "field \'phone\'");
        target.address = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.address, "field \'address\'"),
                R.id.address, "field \'address\'");
        target.select = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.select, "field \'select\'"),
                R.id.select, "field \'select\'");
        target.left_txt = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.left_txt, "field \'left_txt\'"),
                R.id.left_txt, "field \'left_txt\'");
        view = finder.<View>findRequiredView(source, R.id.lm_lay, "field \'lm_lay\' and method \'onClick\'");
        target.lm_lay = finder.<LinearLayout>castView(view, R.id.lm_lay, "field \'lm_lay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.<View>findRequiredView(source,
                R.id.jiayou_lay, "field \'jiayou_lay\' and method \'onClick\'");
        target.jiayou_lay = finder.<LinearLayout>castView(view, R.id.jiayou_lay,
                "field \'jiayou_lay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.right_txt = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.right_txt, "field \'right_txt\'"),
                R.id.right_txt, "field \'right_txt\'");
        view = finder.<View>findRequiredView(source,
                R.id.middle_lay, "field \'middle_lay\' and method \'onClick\'");
        target.middle_lay = finder.<LinearLayout>castView(view, R.id.middle_lay,
                "field \'middle_lay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.middle_txt = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.middle_txt, "field \'middle_txt\'"),
                R.id.middle_txt, "field \'middle_txt\'");
        // middle_line, lm_line and jiayou_line are plain View fields, so the found view is stored
        // without a castView step.
        target.middle_line = finder.<View>findRequiredView(source,
                R.id.middle_line, "field \'middle_line\'");
        target.lm_line = finder.<View>findRequiredView(source, R.id.lm_line, "field \'lm_line\'");
        target.jiayou_line = finder.<View>findRequiredView(source, R.id.jiayou_line, "field \'jiayou_line\'");
        target.phone_ly = finder.<LinearLayout>castView(
                finder.<View>findRequiredView(source,
                R.id.phone_ly, "field \'phone_ly\'"),
                R.id.phone_ly, "field \'phone_ly\'");
        target.warning = finder.<LinearLayout>castView(
                finder.<View>findRequiredView(source,
                R.id.warning, "field \'warning\'"),
                R.id.warning, "field \'warning\'");
        // phone_tvt is the one EditText here; the activity reads its text when an order is
        // submitted.
        target.phone_tvt = finder.<EditText>castView(
                finder.<View>findRequiredView(source,
                R.id.phone_tvt, "field \'phone_tvt\'"),
                R.id.phone_tvt, "field \'phone_tvt\'");
        target.context_ly = finder.<RelativeLayout>castView(
                finder.<View>findRequiredView(source, R.id.context_ly, "field \'context_ly\'"),
                R.id.context_ly, "field \'context_ly\'");
        view = finder.<View>findRequiredView(source, R.id.self, "field \'self\' and method \'onClick\'");
        target.self = finder.<LinearLayout>castView(view, R.id.self, "field \'self\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.self_shop = finder.<LinearLayout>castView(
                finder.<View>findRequiredView(source, R.id.self_shop, "field \'self_shop\'"),
                R.id.self_shop, "field \'self_shop\'");
        target.self_name = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.self_name, "field \'self_name\'"),
                R.id.self_name, "field \'self_name\'");
        target.self_tell = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.self_tell, "field \'self_tell\'"),
                R.id.self_tell, "field \'self_tell\'");
        target.self_addr = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.self_addr, "field \'self_addr\'"),
                R.id.self_addr, "field \'self_addr\'");
        target.defaulttxt = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.defaulttxt, "field \'defaulttxt\'"),
                R.id.defaulttxt, "field \'defaulttxt\'");
        target.red_amount = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.red_amount, "field \'red_amount\'"),
                R.id.red_amount, "field \'red_amount\'");
        target.redpackage_num = finder.<TextView>castView(
                finder.<View>findRequiredView(source, R.id.redpackage_num, "field \'redpackage_num\'"),
                R.id.redpackage_num, "field \'redpackage_num\'");
        // back has no field on the target; only its click listener is installed, and it still
        // routes through onClick.
        finder.<View>findRequiredView(source, R.id.back, "method \'onClick\'").setOnClickListener(
                new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field bind set, in the same order, so the activity stops holding the views; the
     * click listeners set on the views are not removed here.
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
        target.right_txt = null;
        target.middle_lay = null;
        target.middle_txt = null;
        target.middle_line = null;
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
        target.defaulttxt = null;
        target.red_amount = null;
        target.redpackage_num = null;
    }
}
