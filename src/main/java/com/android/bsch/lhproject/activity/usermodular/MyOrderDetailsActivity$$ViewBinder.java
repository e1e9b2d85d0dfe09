/*
 * Binds the views of MyOrderDetailsActivity to its fields for ButterKnife. bind looks up each id
 * in source through the Finder, casts the view to the field's type and stores it on target. It
 * also attaches a debouncing click listener to eight views, and every one of them forwards to
 * target.onClick. unbind clears every field that bind assigned, so it belongs after bind and drops
 * the activity's references to the views. The quoted descriptions are only used in the error
 * raised when a view is missing or has the wrong type.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * Generic over T so that a subclass of the activity can use the same binder. bind and unbind read
 * and write the fields and call onClick directly, so those members must stay non-private in the
 * activity, which lives in the same package.
 */
public class MyOrderDetailsActivity$$ViewBinder<T extends MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from source, so a layout that lacks
   * any of these ids fails here instead of leaving a null field. One local view is reused for
   * every lookup, which is why each listener is attached before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
    target.llBar = finder.castView(view, R.id.ll_bar, "field 'llBar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // viewTop is declared as a plain View, so the found view is stored without a castView check.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'orderNumberTv'");
    target.orderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'orderNumberTv'");
    view = finder.findRequiredView(source, R.id.order_distribution_mode, "field 'orderDistributionMode'");
    target.orderDistributionMode = finder.castView(view, R.id.order_distribution_mode, "field 'orderDistributionMode'");
    view = finder.findRequiredView(source, R.id.order_name_tv, "field 'orderNameTv'");
    target.orderNameTv = finder.castView(view, R.id.order_name_tv, "field 'orderNameTv'");
    view = finder.findRequiredView(source, R.id.order_phone_tv, "field 'orderPhoneTv'");
    target.orderPhoneTv = finder.castView(view, R.id.order_phone_tv, "field 'orderPhoneTv'");
    view = finder.findRequiredView(source, R.id.order_address_tv, "field 'orderAddressTv'");
    target.orderAddressTv = finder.castView(view, R.id.order_address_tv, "field 'orderAddressTv'");
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv'");
    target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    view = finder.findRequiredView(source, R.id.order_commodity_img, "field 'orderCommodityImg'");
    target.orderCommodityImg = finder.castView(view, R.id.order_commodity_img, "field 'orderCommodityImg'");
    // The description names both a field and a method because this view is a click target too. The
    // listener below goes on the same view object that was just assigned to the field.
    view = finder.findRequiredView(source, R.id.confirm_receipt_bt, "field 'confirm_receipt_bt' and method 'onClick'");
    target.confirm_receipt_bt = finder.castView(view, R.id.confirm_receipt_bt, "field 'confirm_receipt_bt'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still waiting
    // for its reset post. The flag it checks is shared by every such listener, so two very fast
    // taps on different buttons here produce only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onClick switches on its id, so one handler serves every
        // clickable view bound here.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mount_view, "field 'mountView'");
    target.mountView = finder.castView(view, R.id.mount_view, "field 'mountView'");
    view = finder.findRequiredView(source, R.id.generate_code_bt, "field 'generateCodeBt' and method 'onClick'");
    target.generateCodeBt = finder.castView(view, R.id.generate_code_bt, "field 'generateCodeBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relat_bottom, "field 'relatBottom'");
    target.relatBottom = finder.castView(view, R.id.relat_bottom, "field 'relatBottom'");
    view = finder.findRequiredView(source, R.id.activity_my_order_details, "field 'activityMyOrderDetails'");
    target.activityMyOrderDetails = finder.castView(view, R.id.activity_my_order_details, "field 'activityMyOrderDetails'");
    view = finder.findRequiredView(source, R.id.order_name_linear, "field 'orderNameLinear'");
    target.orderNameLinear = finder.castView(view, R.id.order_name_linear, "field 'orderNameLinear'");
    view = finder.findRequiredView(source, R.id.order_address_linear, "field 'orderAddressLinear'");
    target.orderAddressLinear = finder.castView(view, R.id.order_address_linear, "field 'orderAddressLinear'");
    view = finder.findRequiredView(source, R.id.commodity_num, "field 'commodityNum'");
    target.commodityNum = finder.castView(view, R.id.commodity_num, "field 'commodityNum'");
    view = finder.findRequiredView(source, R.id.commodity_num_pick_up, "field 'commodityNumPickUp'");
    target.commodityNumPickUp = finder.castView(view, R.id.commodity_num_pick_up, "field 'commodityNumPickUp'");
    view = finder.findRequiredView(source, R.id.commodity_title_tv, "field 'commodityTitleTv'");
    target.commodityTitleTv = finder.castView(view, R.id.commodity_title_tv, "field 'commodityTitleTv'");
    view = finder.findRequiredView(source, R.id.order_money_tv, "field 'orderMoneyTv'");
    target.orderMoneyTv = finder.castView(view, R.id.order_money_tv, "field 'orderMoneyTv'");
    view = finder.findRequiredView(source, R.id.qr_code_tv, "field 'qrCodeTv'");
    target.qrCodeTv = finder.castView(view, R.id.qr_code_tv, "field 'qrCodeTv'");
    view = finder.findRequiredView(source, R.id.qr_code_img, "field 'qrCodeImg'");
    target.qrCodeImg = finder.castView(view, R.id.qr_code_img, "field 'qrCodeImg'");
    view = finder.findRequiredView(source, R.id.qr_code_linear, "field 'qrCodeLinear'");
    target.qrCodeLinear = finder.castView(view, R.id.qr_code_linear, "field 'qrCodeLinear'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'orderTimeTv'");
    view = finder.findRequiredView(source, R.id.order_subscribe_time_tv, "field 'orderSubscribeTimeTv' and method 'onClick'");
    target.orderSubscribeTimeTv = finder.castView(view, R.id.order_subscribe_time_tv, "field 'orderSubscribeTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_subscribe_linear, "field 'orderSubscribeLinear'");
    target.orderSubscribeLinear = finder.castView(view, R.id.order_subscribe_linear, "field 'orderSubscribeLinear'");
    // fapiao is a LinearLayout yet still receives clicks. castView only checks that its type
    // matches the field, not that it is a button.
    view = finder.findRequiredView(source, R.id.fapiao, "field 'fapiao' and method 'onClick'");
    target.fapiao = finder.castView(view, R.id.fapiao, "field 'fapiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tc_id, "field 'tc_id'");
    target.tc_id = finder.castView(view, R.id.tc_id, "field 'tc_id'");
    view = finder.findRequiredView(source, R.id.order_invoice_content_tv, "field 'order_invoice_content_tv'");
    target.order_invoice_content_tv = finder.castView(view, R.id.order_invoice_content_tv, "field 'order_invoice_content_tv'");
    view = finder.findRequiredView(source, R.id.order_scan, "field 'order_scan' and method 'onClick'");
    target.order_scan = finder.castView(view, R.id.order_scan, "field 'order_scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_qv_scan, "field 'order_qv_scan' and method 'onClick'");
    target.order_qv_scan = finder.castView(view, R.id.order_qv_scan, "field 'order_qv_scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_hashuiji_linear, "field 'order_hashuiji_linear'");
    target.order_hashuiji_linear = finder.castView(view, R.id.order_hashuiji_linear, "field 'order_hashuiji_linear'");
    // cityLinkage and rg_callout_add are cast to the app's own widget classes. If the layout
    // declares another class at these ids, castView fails at bind time.
    view = finder.findRequiredView(source, R.id.city_linkage, "field 'cityLinkage'");
    target.cityLinkage = finder.castView(view, R.id.city_linkage, "field 'cityLinkage'");
    view = finder.findRequiredView(source, R.id.rg_callout_add, "field 'rg_callout_add'");
    target.rg_callout_add = finder.castView(view, R.id.rg_callout_add, "field 'rg_callout_add'");
    view = finder.findRequiredView(source, R.id.ly_gongyi, "field 'ly_gongyi'");
    target.ly_gongyi = finder.castView(view, R.id.ly_gongyi, "field 'ly_gongyi'");
    view = finder.findRequiredView(source, R.id.ly_qvyu, "field 'ly_qvyu'");
    target.ly_qvyu = finder.castView(view, R.id.ly_qvyu, "field 'ly_qvyu'");
    view = finder.findRequiredView(source, R.id.gongyi, "field 'gongyi'");
    target.gongyi = finder.castView(view, R.id.gongyi, "field 'gongyi'");
    view = finder.findRequiredView(source, R.id.qvyu, "field 'qvyu'");
    target.qvyu = finder.castView(view, R.id.qvyu, "field 'qvyu'");
    // comit_btn is a TextView in the activity, and the listener makes it act as the submit button
    // for both binding options.
    view = finder.findRequiredView(source, R.id.comit_btn, "field 'comit_btn' and method 'onClick'");
    target.comit_btn = finder.castView(view, R.id.comit_btn, "field 'comit_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gy_phone, "field 'gy_phone'");
    target.gy_phone = finder.castView(view, R.id.gy_phone, "field 'gy_phone'");
    view = finder.findRequiredView(source, R.id.qvyu_sele, "field 'qvyu_sele'");
    target.qvyu_sele = finder.castView(view, R.id.qvyu_sele, "field 'qvyu_sele'");
    view = finder.findRequiredView(source, R.id.loc_liny, "field 'loc_liny'");
    target.loc_liny = finder.castView(view, R.id.loc_liny, "field 'loc_liny'");
    view = finder.findRequiredView(source, R.id.msg_txt, "field 'msg_txt'");
    target.msg_txt = finder.castView(view, R.id.msg_txt, "field 'msg_txt'");
    // qv_search gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.qv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields in the same order bind set them. The click listeners are not removed here;
   * they are held by the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llBar = null;
    target.titleTv = null;
    target.viewTop = null;
    target.orderNumberTv = null;
    target.orderDistributionMode = null;
    target.orderNameTv = null;
    target.orderPhoneTv = null;
    target.orderAddressTv = null;
    target.shopNameTv = null;
    target.orderCommodityImg = null;
    target.confirm_receipt_bt = null;
    target.mountView = null;
    target.generateCodeBt = null;
    target.relatBottom = null;
    target.activityMyOrderDetails = null;
    target.orderNameLinear = null;
    target.orderAddressLinear = null;
    target.commodityNum = null;
    target.commodityNumPickUp = null;
    target.commodityTitleTv = null;
    target.orderMoneyTv = null;
    target.qrCodeTv = null;
    target.qrCodeImg = null;
    target.qrCodeLinear = null;
    target.orderTimeTv = null;
    target.orderSubscribeTimeTv = null;
    target.orderSubscribeLinear = null;
    target.fapiao = null;
    target.tc_id = null;
    target.order_invoice_content_tv = null;
    target.order_scan = null;
    target.order_qv_scan = null;
    target.order_hashuiji_linear = null;
    target.cityLinkage = null;
    target.rg_callout_add = null;
    target.ly_gongyi = null;
    target.ly_qvyu = null;
    target.gongyi = null;
    target.qvyu = null;
    target.comit_btn = null;
    target.gy_phone = null;
    target.qvyu_sele = null;
    target.loc_liny = null;
    // msg_txt is the last field bind assigns, so this is the end of the fields that must be
    // released.
    target.msg_txt = null;
  }
}
