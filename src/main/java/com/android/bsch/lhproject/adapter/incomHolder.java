/*
 * Holds one row's container and four text views. incomHolder$$ViewBinder fills the @Bind fields,
 * so every id here must exist in the row layout.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class incomHolder extends BaseViewHolder {
    @Bind(R.id.ry)
    RelativeLayout ry;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.detail)
    TextView detail;

    public incomHolder(View itemView) {
        super(itemView);

    }
}
