/*
 * Binds the views of the wallet pay-password recovery screen to WalletGetBackPwActivity's fields,
 * and clears them again, through ButterKnife's generated-binder contract. bind looks up each
 * layout id in source through the Finder and assigns it to the matching field on target. unbind
 * sets the same sixteen fields back to null. Every field that bind assigns has a matching line in
 * unbind, so the two lists must be edited together.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.ui.UiButton;

/**
 * The type parameter accepts subclasses of the activity, so one binder serves any class that
 * inherits these annotated fields.
 */
public class WalletGetBackPwActivity$$ViewBinder<T extends WalletGetBackPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines finds a view and then
    // stores it in a single field.
    View view;
    // findRequiredView fails with an error that contains the quoted description if the id is
    // absent from the inflated layout, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    // castView converts the found View to the declared field type, here TextView, and fails naming
    // the field if the view is of another class.
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.register_time_bt, "field 'register_time_bt'");
    target.register_time_bt = finder.castView(view, R.id.register_time_bt, "field 'register_time_bt'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.vehicle_information_bt, "field 'vehicle_information_bt'");
    target.vehicle_information_bt = finder.castView(view, R.id.vehicle_information_bt, "field 'vehicle_information_bt'");
    // lineView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.id_cardLlayout, "field 'idCardLlayout'");
    target.idCardLlayout = finder.castView(view, R.id.id_cardLlayout, "field 'idCardLlayout'");
    view = finder.findRequiredView(source, R.id.id_card_edit, "field 'idCardEdit'");
    target.idCardEdit = finder.castView(view, R.id.id_card_edit, "field 'idCardEdit'");
    // The layout id is code but the field is code2, which holds the image-captcha input; the
    // description string names the field.
    view = finder.findRequiredView(source, R.id.code, "field 'code2'");
    target.code2 = finder.castView(view, R.id.code, "field 'code2'");
    view = finder.findRequiredView(source, R.id.notice_view, "field 'noticeView'");
    target.noticeView = finder.castView(view, R.id.notice_view, "field 'noticeView'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.id_card_image, "field 'idCardImage'");
    target.idCardImage = finder.castView(view, R.id.id_card_image, "field 'idCardImage'");
    view = finder.findRequiredView(source, R.id.id_card_text_view, "field 'idCardTextView'");
    target.idCardTextView = finder.castView(view, R.id.id_card_text_view, "field 'idCardTextView'");
    view = finder.findRequiredView(source, R.id.message_image, "field 'messageImage'");
    target.messageImage = finder.castView(view, R.id.message_image, "field 'messageImage'");
    view = finder.findRequiredView(source, R.id.message_text_view, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.message_text_view, "field 'messageTextView'");
    view = finder.findRequiredView(source, R.id.squared_img, "field 'squared_img'");
    target.squared_img = finder.castView(view, R.id.squared_img, "field 'squared_img'");
  }

  /**
   * Clears every reference bind set, so the activity's views are not reached through these fields
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.phoneView = null;
    target.register_time_bt = null;
    target.codeEdit = null;
    target.vehicle_information_bt = null;
    target.lineView = null;
    target.idCardLlayout = null;
    target.idCardEdit = null;
    target.code2 = null;
    target.noticeView = null;
    target.messageLayout = null;
    target.idCardImage = null;
    target.idCardTextView = null;
    target.messageImage = null;
    target.messageTextView = null;
    target.squared_img = null;
  }
}
