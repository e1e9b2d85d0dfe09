/*
 * Shows the user's vehicles as rows with name, licence, a default toggle and an examination
 * notice, and lets one row be picked as default. A tap on a row's chock_id view reads the row
 * position back from the view's tag. If that row is not already default, the tap passes the
 * position to the registered listener. A tap alone changes no flag: setDefault is what rewrites
 * every item's flag and redraws the list.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.VehicleInformationModel;

/**
 * 车辆信息适配器
 */

public class VehicleInformationAdapter extends BaseRecyAdapter<VehicleInformationHolder, VehicleInformationModel> {

    private OnSelectDefaultListener onSelectDefaultListener;

    public void setOnSelectDefaultListener(OnSelectDefaultListener onSelectDefaultListener) {
        this.onSelectDefaultListener = onSelectDefaultListener;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position string stored in bindView, so it is parsed back to an
            // int; each bind rewrites it, keeping it in step with the row the view now shows.
            int position = Integer.parseInt(String.valueOf(v.getTag()));
            // Taps on the row already flagged "1" are ignored, so the listener is told only about
            // a change of default.
            if ("1".equals(list.get(position).getIs_default()))
                return;
            if (onSelectDefaultListener != null)
                onSelectDefaultListener.defaultItrm(position);
        }
    };


    /**
     * Sets the item at position to "1" and every other item to "0". A position outside the list
     * leaves all items at "0". Example: with three items and position 1 the flags become 0, 1, 0.
     */
    public void setDefault(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position == i)
                list.get(i).setIs_default("1");
            else
                list.get(i).setIs_default("0");
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_vehicle_information;
    }

    @Override
    protected void bindView(VehicleInformationHolder holder, VehicleInformationModel item, int position) {
        // Default rows show the open toggle image and the default-vehicle label; other rows show
        // the closed image and the set-as-default prompt, in the same text colour.
        if ("1".equals(item.getIs_default())) {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_gary_open);
            holder.defaultText.setText("默认车辆");
            holder.defaultText.setTextColor(holder.defaultSelect.getResources().getColor(R.color.login));
        } else {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_gary_close);
            holder.defaultText.setText("设为默认");
            holder.defaultText.setTextColor(holder.defaultSelect.getResources().getColor(R.color.login));
        }

        // A states value of "1" hides the no-examination notice; any other value, null included,
        // shows it.
        if ("1".equals(item.getStates())) {
            holder.noPhysicalExaminationTv.setVisibility(View.GONE);
        } else {
            holder.noPhysicalExaminationTv.setVisibility(View.VISIBLE);

        }
        holder.carBrandName.setText(item.getName());
        // The position is stored as a string for the shared click listener to parse.
        holder.chock_id.setTag("" + position);
        holder.chock_id.setOnClickListener(onClickListener);
        holder.car_name.setText(item.getLicence());
    }

    @Override
    protected VehicleInformationHolder getHolder(View convertView) {
        return new VehicleInformationHolder(convertView);
    }

    public interface OnSelectDefaultListener {
        void defaultItrm(int position);
    }
}
