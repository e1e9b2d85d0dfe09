/*
 * Labels and colors bank detail rows by type. A model whose type is "1" gets the
 * online_cash_withdrawal label, and its type and amount views get the matching color. Every other
 * type gets the online_revenue label and color.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.BanlDetailsModel;

public class BankDetailsListAdapter extends BaseRecyAdapter<BankDetailsListHolder, BanlDetailsModel> {


    @Override
    protected void bindView(BankDetailsListHolder holder, BanlDetailsModel model, int position) {
        // Putting the literal first means a null type takes the else branch instead of throwing a
        // NullPointerException.
        if ("1".equals(model.getType())) {
            // Resources come from the holder's own view because this adapter keeps no Context.
            holder.detalisTypeTv.setText(holder.detalisTypeTv.getResources().getString(R.string.online_cash_withdrawal));
            holder.detalisTypeTv.setTextColor(holder.detalisTypeTv.getResources().getColor(R.color.user_online_cash_withdrawal_text));
            holder.detalisNumTv.setTextColor(holder.detalisTypeTv.getResources().getColor(R.color.user_online_cash_withdrawal_text));
        } else {
            holder.detalisTypeTv.setText(holder.detalisTypeTv.getResources().getString(R.string.online_revenue));
            holder.detalisTypeTv.setTextColor(holder.detalisTypeTv.getResources().getColor(R.color.user_online_revenue_text));
            holder.detalisNumTv.setTextColor(holder.detalisTypeTv.getResources().getColor(R.color.user_online_revenue_text));
        }

    }

    @Override
    protected BankDetailsListHolder getHolder(View v) {
        return new BankDetailsListHolder(v);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_bank_details_list;
    }
}
