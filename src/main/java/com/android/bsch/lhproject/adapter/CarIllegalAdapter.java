/*
 * Fills each traffic-violation row with address, time, reason and fine. It does this by giving
 * BaseRecyAdapter the item_carillegal layout, a CarIllegalHolder factory and the per-item binding
 * step.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.IllegalRecords;

/**
 * 违章列表适配器
 */

public class CarIllegalAdapter extends BaseRecyAdapter<CarIllegalHolder, IllegalRecords> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_carillegal;
    }

    @Override
    protected CarIllegalHolder getHolder(View v) {
        return new CarIllegalHolder(v);
    }

    @Override
    protected void bindView(CarIllegalHolder holder, IllegalRecords iten, int position) {
        holder.illregalAddressTv.setText(iten.getAddress()!=null?iten.getAddress():"");
        holder.illregalTimeTv.setText(iten.getTime()!=null?iten.getTime():"");
        holder.illregalBehaviorTv.setText(iten.getReason()!=null?iten.getReason():"");
        // Null fields show as empty text. The fine always gets a "¥" prefix, so a null money shows
        // just "¥" and 200 shows "¥200".
        holder.fineTv.setText("¥"+(iten.getMoney()!=null?iten.getMoney():""));
    }
}
