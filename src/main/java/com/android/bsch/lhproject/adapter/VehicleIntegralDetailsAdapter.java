/*
 * Renders a points history in which each row shows a signed point amount and the date of the
 * entry. Type "1" gives a plus sign coloured add_integral; any other type gives a minus sign
 * coloured subtract_integral. The date comes from Time.getDateTimeByMillisecond with a
 * year-month-day pattern.
 */
package com.android.bsch.lhproject.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.VehicleIntegralMode2List;
import com.android.bsch.lhproject.utils.Time;

public class VehicleIntegralDetailsAdapter extends BaseRecyAdapter<VehicleIntegralHolderHolder, VehicleIntegralMode2List> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_vehicle_integral_detalis;
    }

    @Override
    protected void bindView(VehicleIntegralHolderHolder holder, VehicleIntegralMode2List item, int position) {
        // getType is called directly, so a null type throws. Example: type "1" with point "15"
        // shows +15, and only the + is coloured.
        if (item.getType().equals("1")) {
            SpannableStringBuilder richText = new SpannableStringBuilder("+" + item.getPoint());
            // The span runs from index 0 to 1 exclusive, so only the sign character is coloured
            // and the number keeps the view's own colour.
            richText.setSpan(new ForegroundColorSpan(holder.activationIntegralTv.getContext().getResources().getColor(R.color.add_integral)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.activationIntegralTv.setText(richText);
            holder.third_level.setText(Time.getDateTimeByMillisecond(item.getAdd_time(), "yyyy年MM月dd日"));

        } else {
            SpannableStringBuilder richText = new SpannableStringBuilder("-" + item.getPoint());
            richText.setSpan(new ForegroundColorSpan(holder.activationIntegralTv.getContext().getResources().getColor(R.color.subtract_integral)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.activationIntegralTv.setText(richText);
            holder.third_level.setText(Time.getDateTimeByMillisecond(item.getAdd_time(), "yyyy年MM月dd日"));
        }
    }

    @Override
    protected VehicleIntegralHolderHolder getHolder(View convertView) {
        return new VehicleIntegralHolderHolder(convertView);
    }

}
