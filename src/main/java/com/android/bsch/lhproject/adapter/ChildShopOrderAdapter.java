/*
 * Binds OrderList items into ChildOrderHolder rows of a RecyclerView through the getHolder,
 * getItemLayout and bindView hooks of BaseRecyAdapter. Each row gets an image, a "title X count"
 * text and an appointment label whose visibility depends on the order status and the pack status.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OrderList;
import com.bumptech.glide.Glide;

public class ChildShopOrderAdapter extends BaseRecyAdapter<ChildOrderHolder, OrderList>{
    private int statusType;
    public ChildShopOrderAdapter() {
    }

    public ChildShopOrderAdapter(int statusType) {
        this.statusType = statusType;
    }

    @Override
    protected void bindView(ChildOrderHolder holder, OrderList orderList, int position) {
        Glide.with(holder.childImg.getContext())
                .load(orderList.getUrl() != null ? orderList.getUrl() : "")
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.childImg);
        // A null title becomes empty and a null count becomes "1", so title "Soap" with no count
        // shows "SoapX1".
        holder.chlidTitleTv.setText((orderList.getTitle() != null ? orderList.getTitle() : "") + "X" +
                (orderList.getNum() != null ? orderList.getNum() : "1"));

        String type = orderList.getOrder_status();

        if ("WAIT_SELLER_SEND_GOODS".equals(type) || "WAIT_BUYER_CONFIRM_GOODS".equals(type)) {
            holder.mAppoint.setVisibility(View.VISIBLE);

        } else {
            holder.mAppoint.setVisibility(View.GONE);
        }

        // From here the label ends up VISIBLE only when the status is WAIT_SELLER_SEND_GOODS and
        // pack_status is "0"; every other case leaves it GONE.
        holder.mAppoint.setVisibility(View.GONE);
        if ("WAIT_SELLER_SEND_GOODS".equals(type)) {
            //当预约码已生成,不显示"预约售后"
            if ("0".equals(orderList.getPack_status())) {
                holder.mAppoint.setVisibility(View.VISIBLE);

            } else {
                holder.mAppoint.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected ChildOrderHolder getHolder(View v) {
        // Gives BaseRecyAdapter the holder type it builds for each item_chlid_shoping1 row.
        return new ChildOrderHolder(v);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_chlid_shoping1;
    }
}
