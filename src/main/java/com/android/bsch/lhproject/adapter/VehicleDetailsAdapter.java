/*
 * Shows one row per check record: the record's date followed by the medical_examination_report
 * string resource.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CheckLists;
import com.android.bsch.lhproject.utils.TimeUtils;

public class VehicleDetailsAdapter extends BaseRecyAdapter<VehicleDetailsHolder,CheckLists> {
    @Override
    protected void bindView(VehicleDetailsHolder holder, CheckLists itemData, int position) {
        // Appending "000" multiplies the add time by 1000 as text, so 86400 becomes "86400000",
        // before it is formatted as yyyy-MM-dd.
        holder.timeTv.setText(TimeUtils.timeStamp2Date(itemData.getAdd_time()+"000","yyyy-MM-dd")+holder.timeTv.getContext().getResources().getString(R.string.medical_examination_report));

    }

    @Override
    protected VehicleDetailsHolder getHolder(View view) {
        return new VehicleDetailsHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_vehicle_details;
    }
}
