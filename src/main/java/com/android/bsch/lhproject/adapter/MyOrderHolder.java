/*
 * Holds the views of one order card in MyOrderAdapter; the @Bind ids are the ones
 * MyOrderHolder$$ViewBinder looks up and assigns.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class MyOrderHolder extends BaseViewHolder {
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.item_recycler)
    RecyclerView itemRecycler;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.shop_money)
    TextView shopMoney;
    @Bind(R.id.shop_time)
    TextView shopTime;
    @Bind(R.id.phone_linear)
    LinearLayout phoneLinear;
    @Bind(R.id.shop_comment)
    TextView shopComment;
    @Bind(R.id.shop_payment)
    TextView shopPayment;
    @Bind(R.id.shop_relative)
    RelativeLayout shopRelative;
    /**
     * Buy-again button; MyOrderAdapter shows it only for finished trades and hides it on every
     * other bind.
     */
    @Bind(R.id.bay_ange)
    TextView bay_ange;

    /**
     * Passes the row view to BaseViewHolder.
     */
    public MyOrderHolder(View view) {
        super(view);
    }
}
