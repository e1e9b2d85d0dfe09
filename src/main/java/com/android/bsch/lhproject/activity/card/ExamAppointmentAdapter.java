/*
 * Lists vehicles by licence number, each with a toggle image showing whether it is the default
 * one. setDefault marks the given position as selected with "1" and every other row with "0", then
 * redraws. bindView then picks the open or closed toggle from that flag.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.VehicleInformationAdapter;
import com.android.bsch.lhproject.model.VehicleInformationModel;

public class ExamAppointmentAdapter extends BaseRecyAdapter<ExamAppointHolder, VehicleInformationModel> {

    private VehicleInformationAdapter.OnSelectDefaultListener onSelectDefaultListener;

    public void setOnSelectDefaultListener(VehicleInformationAdapter.OnSelectDefaultListener onSelectDefaultListener) {
        this.onSelectDefaultListener = onSelectDefaultListener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.exam_appoint_item;
    }

    public interface OnSelectDefaultListener {
        void defaultItrm(int position);
    }

    @Override
    protected ExamAppointHolder getHolder(View view) {
        return new ExamAppointHolder(view);
    }

    /**
     * Example: with three vehicles, setDefault(1) leaves the flags as 0, 1, 0; a position outside
     * the list sets every flag to 0.
     */
    public void setDefault(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position==i){
                list.get(i).setSelect("1");
            }else {
                list.get(i).setSelect("0");
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected void bindView(ExamAppointHolder holder, VehicleInformationModel model, final int position) {
        // Comparing against the constant first means a null select flag shows the closed toggle
        // instead of throwing.
        if ("1".equals(model.getSelect())) {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_gary_open);
        } else {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_gary_close);
        }
        holder.car_num.setText(model.getLicence());

    }

}
