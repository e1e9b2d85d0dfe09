/*
 * Draws vehicle rows for an inspection list, where each row shows an open or closed toggle image
 * chosen by the item's default flag.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.VehicleInformationModel;

public class VehicleInspectAdapter extends BaseRecyAdapter<VehicleleInspectHolder, VehicleInformationModel> {
    private OnSelectDefaultListener onSelectDefaultListener;

    @Override
    protected int getItemLayout() {
        // This layout must contain default_select and car_name, since the holder's binder requires
        // both views.
        return R.layout.item_inspect_vehicle;
    }

    @Override
    protected void bindView(VehicleleInspectHolder holder, VehicleInformationModel item, int position) {
        // Only the exact string "1" counts as default; null or any other value gives the closed
        // image.
        if ("1".equals(item.getIs_default())) {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_gary_open);
        } else {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_gary_close);
        }
    }

    @Override
    protected VehicleleInspectHolder getHolder(View convertView) {
        return null;
    }

    public interface OnSelectDefaultListener {
        void defaultItrm(int position);
    }
}
