/*
 * Holds the title, price, time and image views of one service list row plus the clickable
 * RelativeLayout that FuwulistAdapter attaches its click listener to;
 * FuwulistAdapterHolde$$ViewBinder fills them.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class FuwulistAdapterHolde extends BaseViewHolder {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.ealay)
    RelativeLayout ealay;

    public FuwulistAdapterHolde(View view) {
        super(view);
    }
}
