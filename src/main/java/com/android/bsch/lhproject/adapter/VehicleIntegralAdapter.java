/*
 * Lists vehicles with their name and their total points, which is the sum of activated and
 * unactivated points.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.VehicleIntegralModel;

public class VehicleIntegralAdapter extends BaseRecyAdapter<VehicleIntegralHolder, VehicleIntegralModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_vehicle_integral;
    }

    @Override
    protected void bindView(VehicleIntegralHolder holder, VehicleIntegralModel item, int position) {
        holder.car_name.setText(item.getName());
        // Both point fields are parsed as ints, so each must be a decimal integer string, and null
        // or non-numeric text throws NumberFormatException. For act 30 and unact 20 the text reads
        // 总计50积分.
        holder.car_integral.setText("总计" + (Integer.parseInt(item.getAct_point()) + Integer.parseInt(item.getUnact_point())) + "积分");
    }

    @Override
    protected VehicleIntegralHolder getHolder(View convertView) {
        return new VehicleIntegralHolder(convertView);
    }

}
