/*
 * Binds the seven views of an order row into a ShoppingOrderlHolder and clears them again. bind
 * looks up each id in the source, requires it to exist and casts the view to the field's type.
 * unbind sets the same fields back to null so the holder drops its view references.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.AmountView;

public class ShoppingOrderlHolder$$ViewBinder<T extends ShoppingOrderlHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // findRequiredView throws when the id is missing from the layout, and the quoted field
        // name only labels that error. castView then fails if the view is not a ToggleButton.
        view = (View) finder.findRequiredView(source, R.id.group_shop_select, "field 'shopSelect'");
        target.shopSelect = (ToggleButton) finder.castView(view, R.id.group_shop_select, "field 'shopSelect'");

        view = (View) finder.findRequiredView(source, R.id.order_img, "field 'orderImg'");
        target.orderImg = (ImageView) finder.castView(view, R.id.order_img, "field 'orderImg'");

        view = (View) finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = (TextView) finder.castView(view, R.id.shop_name, "field 'shopName'");

        view = (View) finder.findRequiredView(source, R.id.shop_quality, "field 'shopQuality'");
        target.shopQuality = (TextView) finder.castView(view, R.id.shop_quality, "field 'shopQuality'");

        view = (View) finder.findRequiredView(source, R.id.shop_quality_grade, "field 'shopQualityGrade'");
        target.shopQualityGrade = (TextView) finder.castView(view, R.id.shop_quality_grade, "field 'shopQualityGrade'");

        view = (View) finder.findRequiredView(source, R.id.shop_money, "field 'shopMoney'");
        target.shopMoney = (TextView) finder.castView(view, R.id.shop_money, "field 'shopMoney'");

        // The quantity widget is the project's AmountView, so the layout must use that class for
        // mount_view.
        view = (View) finder.findRequiredView(source, R.id.mount_view, "field 'mountView'");
        target.mountView = (AmountView) finder.castView(view, R.id.mount_view, "field 'mountView'");
    }

    /**
     * After unbind every bound field is null, so the holder must not be used until bind runs
     * again.
     */
    @Override
    public void unbind(T target) {
        target.shopSelect = null;
        target.orderImg = null;
        target.shopName = null;
        target.shopQuality = null;
        target.shopQualityGrade = null;
        target.shopMoney = null;
        target.mountView = null;
    }
}
