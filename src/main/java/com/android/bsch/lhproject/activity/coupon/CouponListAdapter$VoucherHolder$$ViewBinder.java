/*
 * Fills the view fields of a CouponListAdapter.VoucherHolder from its row view and clears them
 * again. bind resolves fourteen layout ids in turn, fetching each view from the source and casting
 * it to its field's type. unbind nulls the same fourteen fields. The list matches CouponAdapter's
 * binder except that it has no tv_upper, and each field corresponds to one @Bind annotation in
 * this VoucherHolder.
 */
package com.android.bsch.lhproject.activity.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CouponListAdapter$VoucherHolder$$ViewBinder<T extends CouponListAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.card_coupon, "field 'card_coupon'");
        target.card_coupon = finder.castView(view, R.id.card_coupon, "field 'card_coupon'");
        view = finder.findRequiredView(source, R.id.coupon_zhekou, "field 'coupon_zhekou'");
        target.coupon_zhekou = finder.castView(view, R.id.coupon_zhekou, "field 'coupon_zhekou'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.name_use, "field 'name_use'");
        target.name_use = finder.castView(view, R.id.name_use, "field 'name_use'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.coupon_time, "field 'coupon_time'");
        target.coupon_time = finder.castView(view, R.id.coupon_time, "field 'coupon_time'");
        view = finder.findRequiredView(source, R.id.use, "field 'use'");
        target.use = finder.castView(view, R.id.use, "field 'use'");
        view = finder.findRequiredView(source, R.id.zhe, "field 'zhe'");
        target.zhe = finder.castView(view, R.id.zhe, "field 'zhe'");
        view = finder.findRequiredView(source, R.id.yuan, "field 'yuan'");
        target.yuan = finder.castView(view, R.id.yuan, "field 'yuan'");
        view = finder.findRequiredView(source, R.id.staut_use, "field 'staut_use'");
        target.staut_use = finder.castView(view, R.id.staut_use, "field 'staut_use'");
        view = finder.findRequiredView(source, R.id.ly_zhekou, "field 'ly_zhekou'");
        target.ly_zhekou = finder.castView(view, R.id.ly_zhekou, "field 'ly_zhekou'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.bgb_image, "field 'bgb_image'");
        target.bgb_image = finder.castView(view, R.id.bgb_image, "field 'bgb_image'");
        // transparent_img is bound last here. It is the overlay that CouponListAdapter turns on
        // for used and expired coupons.
        view = finder.findRequiredView(source, R.id.transparent_img, "field 'transparent_img'");
        target.transparent_img = finder.castView(view, R.id.transparent_img, "field 'transparent_img'");
    }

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
        target.ly_zhekou = null;
        target.img = null;
        target.bgb_image = null;
        target.transparent_img = null;
    }
}
