/*
 * Looks up the five row views once, when the holder is built, so whatever binds the rows sets text
 * and listeners on these fields instead of searching the row again each time.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

/**
 * Row of OrderAddressAdapter (order_address_item).
 */
public class AddressViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView phone;
    /**
     * Kept as a plain View, so only View methods apply to it without a cast.
     */
    public final View defaulttxt;
    public final TextView address;
    public final View edit;

    public AddressViewHolder(View view) {
        super(view);
        // findViewById returns null for an id the inflated layout lacks, and the cast passes that
        // null through.
        name = (TextView) view.findViewById(R.id.name);
        phone = (TextView) view.findViewById(R.id.phone);
        defaulttxt = view.findViewById(R.id.defaulttxt);
        address = (TextView) view.findViewById(R.id.address);
        edit = view.findViewById(R.id.edit);
    }
}
