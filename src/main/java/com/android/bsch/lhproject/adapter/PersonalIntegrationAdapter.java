/*
 * Lists personal points records. Each row shows the signed change with its sign coloured, a label
 * for the record type, the date and the remaining balance. Item layout and holder creation come
 * from BaseRecyAdapter hooks, and times turns the record's add time, given in seconds, into a
 * year-month-day date in Chinese format.
 */
package com.android.bsch.lhproject.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.IntegraModelist;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人中心积分
 */
public class PersonalIntegrationAdapter extends BaseRecyAdapter<PersonalIntegrationHolder, IntegraModelist> {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindView(PersonalIntegrationHolder holder, IntegraModelist listList, int i) {

        // Negative values already start with "-", so only that first character takes the
        // apply_for_membership_manager_color colour. Non-negative values get a "+" prefix, so 5
        // shows "+5" with the plus in the add_integral colour.
        if (Integer.parseInt(listList.getPoint()) < 0) {

            SpannableStringBuilder ssb = new SpannableStringBuilder(listList.getPoint());
            ssb.setSpan(new ForegroundColorSpan(holder.contentTv.getContext().getResources().getColor(R.color.apply_for_membership_manager_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.numTv.setText(ssb);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder("+" + listList.getPoint());
            ssb.setSpan(new ForegroundColorSpan(holder.numTv.getContext().getResources().getColor(R.color.add_integral)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.numTv.setText(ssb);
        }
        // Types "0" to "4" map to fixed labels. Any other type falls back to the record's own
        // type_name.
        if (listList.getType().equals("0")) {
            holder.contentTv.setText("签到");
        } else if (listList.getType().equals("1")) {
            holder.contentTv.setText("发帖");
        } else if (listList.getType().equals("2")) {
            holder.contentTv.setText("查询使用");
        } else if (listList.getType().equals("3")) {
            holder.contentTv.setText("后台减扣");
        } else if (listList.getType().equals("4")) {
            holder.contentTv.setText("后台充值");
        } else {
            holder.contentTv.setText(listList.getType_name());
        }
        holder.timeTv.setText("" + times(listList.getAdd_time()));
        holder.left_num.setText("" + listList.getPoint_balance());

    }

    /**
     * Parses the string as seconds and multiplies by 1000L in long arithmetic to get milliseconds,
     * so "1500000000" becomes 1500000000000 ms before formatting in the device's time zone. A
     * value outside int range makes Integer.parseInt throw NumberFormatException.
     */
    public static String times(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        long dd = Long.valueOf(time).longValue();
        int seconds = Integer.parseInt(time);
        return format.format(new Date(seconds * 1000L));

    }

    @Override
    protected PersonalIntegrationHolder getHolder(View view) {
        return new PersonalIntegrationHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_personal_integration;
    }
}
