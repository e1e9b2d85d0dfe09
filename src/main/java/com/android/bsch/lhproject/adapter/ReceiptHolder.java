/*
 * Holds the views of one receipt address row: three text views, the default toggle, and the edit
 * and delete containers. The @Bind ids tie these fields to the row layout, and
 * ReceiptAddressAdapter fills them and attaches its click listener.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class ReceiptHolder extends BaseViewHolder {
    @Bind(R.id.recepic_tv_name)
    TextView recepicTvName;
    @Bind(R.id.recepic_phone_tv)
    TextView recepicPhoneTv;
    @Bind(R.id.recepic_address_tv)
    TextView recepicAddressTv;
    @Bind(R.id.all_shop_select)
    ToggleButton allShopSelect;
    @Bind(R.id.linear_edit)
    LinearLayout linearEdit;
    @Bind(R.id.liner_delete)
    LinearLayout linerDelete;

    public ReceiptHolder(View itemView) {
        super(itemView);
    }
}
