/*
 * Binds order images into item_child_canfrim_order rows through BaseRecyAdapter's holder and
 * layout hooks. Glide loads each model's URL as a bitmap and shows the dian_pu drawable until the
 * image arrives.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OrderListmodel;
import com.bumptech.glide.Glide;

public class OrderImgAdapter extends BaseRecyAdapter<OrderImgHolder, OrderListmodel> {
    @Override
    protected void bindView(OrderImgHolder holder, OrderListmodel listmodel, int i) {
        Glide.with(holder.chlidOrderImg.getContext())
                .load(listmodel.getUrl()).asBitmap()
                .placeholder(R.drawable.dian_pu)
                .into(holder.chlidOrderImg);
    }

    @Override
    protected OrderImgHolder getHolder(View view) {
        return new OrderImgHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_child_canfrim_order;
    }
}
