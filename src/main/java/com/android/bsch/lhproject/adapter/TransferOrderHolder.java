/*
 * Finds the row's views once, when the holder is created, so binding only sets them. layout is
 * kept as a plain View, so only View methods such as click listeners or visibility apply to it
 * without a cast. A missing id gives a null field.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

/**
 * Row of TransferOrderAdapter (transfer_order_item).
 */
public class TransferOrderHolder extends RecyclerView.ViewHolder {
    public final View layout;
    public final TextView name;
    public final TextView desc;
    public final TextView time;
    public final TextView stadus;

    public TransferOrderHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        name = (TextView) view.findViewById(R.id.name);
        desc = (TextView) view.findViewById(R.id.desc);
        time = (TextView) view.findViewById(R.id.time);
        stadus = (TextView) view.findViewById(R.id.stadus);
    }
}
