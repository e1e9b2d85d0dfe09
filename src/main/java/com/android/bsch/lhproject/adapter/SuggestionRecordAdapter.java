/*
 * Binds each suggestion record into one row of the suggestion_record_item layout. The description
 * and response time are copied over as text, the status code picks a processed or unprocessed
 * label and its colour, and the response type code picks a category label. BaseRecyAdapter drives
 * it, calling getHolder for each new row view and bindView for each position.
 */
package com.android.bsch.lhproject.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.SuggestionRecordModel;

public class SuggestionRecordAdapter extends BaseRecyAdapter<SuggestionRecordHolder,SuggestionRecordModel> {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindView(SuggestionRecordHolder holder, SuggestionRecordModel itemData, int position) {
        holder.desc.setText(itemData.getDescrible());
        // Only the exact string "1" counts as processed; any other status, empty included, gets
        // the unprocessed label in the divider colour. getStatus() must not be null, since equals
        // is called on it.
        if (itemData.getStatus().equals("1")){
            holder.status.setText("处理进度：已处理");
            holder.status.setTextColor(holder.status.getContext().getResources().getColor(R.color.black));
        }else {
            holder.status.setText("处理进度：未处理");
            holder.status.setTextColor(holder.status.getContext().getResources().getColor(R.color.divider));

        }
        holder.time.setText(itemData.getResponse_time());
        // Codes "1" to "7" each set a label; any other code leaves the type text as the holder
        // last showed it. getResponse_type() must not be null.
        if (itemData.getResponse_type().equals("1")){
            holder.type.setText("客服投诉");
        }else if (itemData.getResponse_type().equals("2")){
            holder.type.setText("公益使者投诉");
        }else if (itemData.getResponse_type().equals("3")){
            holder.type.setText("服务商投诉");
        }else if (itemData.getResponse_type().equals("4")){
            holder.type.setText("BUG反馈");
        }else if (itemData.getResponse_type().equals("5")){
            holder.type.setText("功能建议");

        }else if (itemData.getResponse_type().equals("6")){
            holder.type.setText("性能优化");

        }else if (itemData.getResponse_type().equals("7")){
            holder.type.setText("其他");

        }
    }

    @Override
    protected SuggestionRecordHolder getHolder(View view) {
        return new SuggestionRecordHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.suggestion_record_item;
    }
}
