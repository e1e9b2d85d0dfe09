/*
 * Connects the twelve view fields of MoreServiceProviderHolder to the views of a row layout by
 * resource id, and clears them again. bind looks up each id in source through the ButterKnife
 * Finder, casts the view to the field's type and stores it on the target. unbind sets the same
 * twelve fields back to null, so the holder no longer refers to those views. Until bind has run,
 * every field is null, so it must come before the adapter's bindView reads them.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MoreServiceProviderHolder$$ViewBinder<T extends MoreServiceProviderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.default_select = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.default_select, "field \'default_select\'"), R.id.default_select, "field \'default_select\'");
    target.lin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin, "field \'lin\'"), R.id.lin, "field \'lin\'");
    // This field is cast to RoundedImageView, so the layout view with this id must be of that
    // class and not a plain ImageView.
    target.service_provider_img = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_img, "field \'service_provider_img\'"), R.id.service_provider_img, "field \'service_provider_img\'");
    target.service_provider_name_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_name_tv, "field \'service_provider_name_tv\'"), R.id.service_provider_name_tv, "field \'service_provider_name_tv\'");
    target.service_provider_address_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_address_tv, "field \'service_provider_address_tv\'"), R.id.service_provider_address_tv, "field \'service_provider_address_tv\'");
    target.serivice_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.serivice_num, "field \'serivice_num\'"), R.id.serivice_num, "field \'serivice_num\'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field \'time\'"), R.id.time, "field \'time\'");
    target.good_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.good_num, "field \'good_num\'"), R.id.good_num, "field \'good_num\'");
    target.good_pro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.good_pro, "field \'good_pro\'"), R.id.good_pro, "field \'good_pro\'");
    target.service_provider_title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_provider_title_tv, "field \'service_provider_title_tv\'"), R.id.service_provider_title_tv, "field \'service_provider_title_tv\'");
    target.go_btn_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.go_btn_icon, "field \'go_btn_icon\'"), R.id.go_btn_icon, "field \'go_btn_icon\'");
    target.call = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.call, "field \'call\'"), R.id.call, "field \'call\'");
  }

  @Override
  public void unbind(T target) {
    target.default_select = null;
    target.lin = null;
    target.service_provider_img = null;
    target.service_provider_name_tv = null;
    target.service_provider_address_tv = null;
    target.serivice_num = null;
    target.time = null;
    target.good_num = null;
    target.good_pro = null;
    target.service_provider_title_tv = null;
    target.go_btn_icon = null;
    target.call = null;
  }
}
