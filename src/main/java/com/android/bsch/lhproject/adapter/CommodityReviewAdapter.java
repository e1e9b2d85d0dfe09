/*
 * Supplies the item_child_canfrim_order layout and a CommodityHolder for each CommodityReview
 * entry. bindView is empty, so every row shows the inflated layout unchanged, whatever its data.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CommodityReview;

public class CommodityReviewAdapter extends BaseRecyAdapter<CommodityHolder, CommodityReview> {
    @Override
    protected CommodityHolder getHolder(View view) {
        return new CommodityHolder(view);
    }

    @Override
    protected void bindView(CommodityHolder holder, CommodityReview shoppingCart, int position) {

    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_child_canfrim_order;
    }

}
