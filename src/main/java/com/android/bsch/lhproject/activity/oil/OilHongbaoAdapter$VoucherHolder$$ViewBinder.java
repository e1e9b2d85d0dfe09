/*
 * Connects each view field of an OilHongbaoAdapter.VoucherHolder to the view with the same id
 * inside the row, and lets go of those views again. bind looks up fifteen views from the source
 * through the Finder, casts each one to its field's widget type and assigns it. unbind sets the
 * same fifteen fields back to null. bind must run before any holder field is read, because the
 * fields stay null until then.
 */
package com.android.bsch.lhproject.activity.oil;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class OilHongbaoAdapter$VoucherHolder$$ViewBinder<T extends OilHongbaoAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
    public OilHongbaoAdapter$VoucherHolder$$ViewBinder() {
    }

    /**
     * Each field follows the same two steps: findRequiredView finds the view by id in the source,
     * and castView converts it to the field's declared type. Both calls get the quoted field name
     * as the description used when reporting a problem. So a row layout that lacks one of these
     * ids, or uses another widget type, is reported by field name rather than leaving a silent
     * null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The cast on the left must match the widget type in coupon_package_item; for example,
        // card_coupon must be a RelativeLayout and ly_zhekou a LinearLayout.
        target.card_coupon = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.card_coupon, "field \'card_coupon\'"), R.id.card_coupon, "field \'card_coupon\'");
        target.coupon_zhekou = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.coupon_zhekou, "field \'coupon_zhekou\'"), R.id.coupon_zhekou, "field \'coupon_zhekou\'");
        target.money = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.money, "field \'money\'"), R.id.money, "field \'money\'");
        target.name_use = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.name_use, "field \'name_use\'"), R.id.name_use, "field \'name_use\'");
        target.name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.name, "field \'name\'"), R.id.name, "field \'name\'");
        target.coupon_time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.coupon_time, "field \'coupon_time\'"), R.id.coupon_time, "field \'coupon_time\'");
        target.use = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.use, "field \'use\'"), R.id.use, "field \'use\'");
        target.zhe = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.zhe, "field \'zhe\'"), R.id.zhe, "field \'zhe\'");
        target.yuan = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.yuan, "field \'yuan\'"), R.id.yuan, "field \'yuan\'");
        target.staut_use = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.staut_use, "field \'staut_use\'"), R.id.staut_use, "field \'staut_use\'");
        target.tv_upper = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.tv_upper, "field \'tv_upper\'"), R.id.tv_upper, "field \'tv_upper\'");
        target.transparent_img = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.transparent_img, "field \'transparent_img\'"), R.id.transparent_img, "field \'transparent_img\'");
        target.ly_zhekou = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ly_zhekou, "field \'ly_zhekou\'"), R.id.ly_zhekou, "field \'ly_zhekou\'");
        target.img = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img, "field \'img\'"), R.id.img, "field \'img\'");
        target.bgb_image = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.bgb_image, "field \'bgb_image\'"), R.id.bgb_image, "field \'bgb_image\'");
    }

    /**
     * Clears every field that bind set, so the holder no longer holds the row's views. Any read
     * after this call gives null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.card_coupon = null;
        target.coupon_zhekou = null;
        target.money = null;
        target.name_use = null;
        target.name = null;
        target.coupon_time = null;
        target.use = null;
        target.zhe = null;
        target.yuan = null;
        target.staut_use = null;
        target.tv_upper = null;
        target.transparent_img = null;
        target.ly_zhekou = null;
        target.img = null;
        target.bgb_image = null;
    }
}
