/*
 * Holds the views of one order row: selection toggle, picture, name, quality text, grade, price
 * and the quantity AmountView. Each field is tied to its layout id with @Bind and filled by the
 * matching ViewBinder.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.ui.AmountView;

class ShoppingOrderlHolder extends BaseViewHolder {

    @Bind(R.id.group_shop_select)
    ToggleButton shopSelect;
    @Bind(R.id.order_img)
    ImageView orderImg;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_quality)
    TextView shopQuality;
    @Bind(R.id.shop_quality_grade)
    TextView shopQualityGrade;
    @Bind(R.id.shop_money)
    TextView shopMoney;
    @Bind(R.id.mount_view)
    AmountView mountView;


    public ShoppingOrderlHolder(View itemView) {
        super(itemView);

    }
}
