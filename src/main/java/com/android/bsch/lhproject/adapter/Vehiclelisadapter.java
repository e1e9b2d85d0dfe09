/*
 * Lists vehicles for picking one, with a toggle image per row and a callback that reports the
 * picked vehicle's licence and id. A row shows the open toggle when it is the picked row, meaning
 * isDefault is set and isSelectedPosition equals its position, or when its flagType is "1".
 * Tapping a new row reports it, records its position, resets every flagType "1" to "0" and
 * redraws, so afterwards only the tapped row shows as picked.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Velistmodle;

public class Vehiclelisadapter extends BaseRecyAdapter<VehicleInformationHolder1, Velistmodle> {
    private Vehiclelisonclic vehiclelisonclic1;

    public boolean isDefault() {
        return isDefault;
    }

    public Vehiclelisonclic getVehiclelisonclic1() {
        return vehiclelisonclic1;
    }

    public void setVehiclelisonclic1(Vehiclelisonclic vehiclelisonclic1) {
        this.vehiclelisonclic1 = vehiclelisonclic1;
    }

    public boolean isDefault;

    public void setIsSelectedPosition(int isSelectedPosition) {
        this.isSelectedPosition = isSelectedPosition;
    }

    public int getIsSelectedPosition() {
        return isSelectedPosition;
    }

    private int isSelectedPosition;

    @Override
    protected void bindView(final VehicleInformationHolder1 holder, final Velistmodle velistmodle, final int position) {
        holder.car_brand_name.setText(velistmodle.getName());
        holder.car_liance.setText(velistmodle.getLicence());
        // getFlagType is read directly, so each item needs a non-null flag. Before any tap
        // isDefault is false and only rows with flagType "1" show open.
        if ((isDefault && isSelectedPosition == position) || velistmodle.getFlagType().equals("1")) {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_open);
        } else {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_close);
        }
        holder.chock_id.setTag("" + position);
        holder.chock_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is parsed back from the tag string stored just above.
                final int position = Integer.parseInt(String.valueOf(v.getTag()));
                // A second tap on the already picked row does nothing, so the callback fires once
                // per change.
                if (position == isSelectedPosition && isDefault) {
                } else {
                    isDefault = true;
                    // The listener is called before any state changes, with the licence first and
                    // the id second, so it must be set before rows are tapped.
                    vehiclelisonclic1.vehiclelisonclic(velistmodle.getLicence(), velistmodle.getId());
                    System.out.println("+++++++name++++++++++" + velistmodle.getLicence());
                    isSelectedPosition = position;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getFlagType().equals("1")) {
                            list.get(i).setFlagType("0");
                            notifyDataSetChanged();
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected VehicleInformationHolder1 getHolder(View convertView) {
        return new VehicleInformationHolder1(convertView);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_velist;
    }

    public interface Vehiclelisonclic {
        void vehiclelisonclic(String name, String id);
    }
}
