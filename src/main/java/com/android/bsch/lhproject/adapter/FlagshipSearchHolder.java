/*
 * Holds the views of one commodity row, each tied to a view id by @Bind and filled by
 * FlagshipSearchHolder$$ViewBinder. FlagshipAdapter writes the text and image fields, and uses
 * add, delete and buy_now, which are ImageViews, as buttons.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;

class FlagshipSearchHolder extends BaseViewHolder {


    @Bind(R.id.commodity_img)
    ImageView commodityImg;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.comment_tv)
    TextView commentTv;
    @Bind(R.id.praise_tv)
    TextView praiseTv;
    @Bind(R.id.money_tv1)
    TextView money_tv1;
    @Bind(R.id.item_num)
    TextView item_num;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.buy_now)
    ImageView buy_now;
    public FlagshipSearchHolder(View itemView) {
        super(itemView);

    }
}
