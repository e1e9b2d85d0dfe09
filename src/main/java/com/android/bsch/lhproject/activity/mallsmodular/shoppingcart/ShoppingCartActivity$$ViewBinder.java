/*
 * Binds the shopping cart screen's views to the fields of a ShoppingCartActivity and removes those
 * bindings again. bind looks up each view in the source by resource id, casts it to the field's
 * type and stores it in the target. Three of the views, the settlement area, the bottom bar and
 * the edit label, also get a click listener that calls the target's single onClick method. unbind
 * sets the same fields back to null.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here.
        // The description string is used only in that error message. The one local view is reused
        // for every id.
        view = finder.findRequiredView(source, R.id.shopping_cart_expand, "field 'shoppingCartExpand'");
        // castView checks the found view against the field's declared type, such as
        // ExpandableListView here, before it is assigned.
        target.shoppingCartExpand = finder.castView(view, R.id.shopping_cart_expand, "field 'shoppingCartExpand'");
        view = finder.findRequiredView(source, R.id.all_shop_select, "field 'allShopSelect'");
        target.allShopSelect = finder.castView(view, R.id.all_shop_select, "field 'allShopSelect'");
        view = finder.findRequiredView(source, R.id.Current_lump_sum_tv, "field 'CurrentLumpSumTv'");
        target.CurrentLumpSumTv = finder.castView(view, R.id.Current_lump_sum_tv, "field 'CurrentLumpSumTv'");
        view = finder.findRequiredView(source, R.id.all_lump_sum_tv, "field 'allLumpSumTv'");
        target.allLumpSumTv = finder.castView(view, R.id.all_lump_sum_tv, "field 'allLumpSumTv'");
        view = finder.findRequiredView(source, R.id.settlement_tv_num, "field 'settlementTvNum'");
        target.settlementTvNum = finder.castView(view, R.id.settlement_tv_num, "field 'settlementTvNum'");
        view = finder.findRequiredView(source, R.id.shopping_accounts_ralat, "field 'shoppingAccountsRalat' and method 'onClick'");
        target.shoppingAccountsRalat = finder.castView(view, R.id.shopping_accounts_ralat, "field 'shoppingAccountsRalat'");
        // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables on the
        // next main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        // All three listeners call the same onClick, which tells the views apart
                        // by view.getId().
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.shop_is_empty_linear, "field 'shopIsEmptyLinear'");
        target.shopIsEmptyLinear = finder.castView(view, R.id.shop_is_empty_linear, "field 'shopIsEmptyLinear'");
        view = finder.findRequiredView(source, R.id.crop_shop_is_empty, "field 'cropShopIsEmpty'");
        target.cropShopIsEmpty = finder.castView(view, R.id.crop_shop_is_empty, "field 'cropShopIsEmpty'");
        // The description names both the field and the method because this view is bound twice:
        // once as a field and once as a click source.
        view = finder.findRequiredView(source, R.id.shopping_bottom, "field 'shoppingBottom' and method 'onClick'");
        target.shoppingBottom = finder.castView(view, R.id.shopping_bottom, "field 'shoppingBottom'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.total_relat, "field 'totalRelat'");
        target.totalRelat = finder.castView(view, R.id.total_relat, "field 'totalRelat'");
        // Tapping the edit label switches the cart between settlement mode and delete mode in
        // onClick.
        view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
        target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.settlement_tv, "field 'settlementTv'");
        target.settlementTv = finder.castView(view, R.id.settlement_tv, "field 'settlementTv'");
        view = finder.findRequiredView(source, R.id.titlr_img, "field 'titlrImg'");
        target.titlrImg = finder.castView(view, R.id.titlr_img, "field 'titlrImg'");
    }

    @Override
    public void unbind(T target) {
        target.shoppingCartExpand = null;
        target.allShopSelect = null;
        target.CurrentLumpSumTv = null;
        target.allLumpSumTv = null;
        target.settlementTvNum = null;
        target.shoppingAccountsRalat = null;
        target.shopIsEmptyLinear = null;
        target.cropShopIsEmpty = null;
        target.shoppingBottom = null;
        target.titleTv = null;
        target.totalRelat = null;
        target.editTv = null;
        target.settlementTv = null;
        target.titlrImg = null;
    }
}
