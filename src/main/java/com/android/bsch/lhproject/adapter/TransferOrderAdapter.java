/*
 * Lists stock transfer orders. Each row shows the origin and destination, the add time, the title
 * and a coloured status, and a tap on the row's layout passes that row's AllocationModel to
 * OnClickOrderItem. setContext must be called before rows are bound, because status colours are
 * read through the stored context. setOnClickOrderItem must be called before any row is tapped.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.AllocationModel;

public class TransferOrderAdapter extends BaseRecyAdapter<TransferOrderHolder,AllocationModel> {
    public void setOnClickOrderItem(OnClickOrderItem onClickOrderItem) {
        this.onClickOrderItem = onClickOrderItem;
    }
private Context context;
    public void setContext(Context context) {
        this.context = context;
    }

    private OnClickOrderItem onClickOrderItem;
    @Override
    protected void bindView(TransferOrderHolder holder, AllocationModel itemData, int position) {
        // The position is stored as a string tag so the shared onClickListener can look the item
        // up again.
        holder.layout.setTag(""+position);
        holder.layout.setOnClickListener(onClickListener);
        // A null or empty origin is shown as a transfer from the main warehouse ("总仓").
        if (itemData.getFrom_allocation()==null || itemData.getFrom_allocation().equals("")){
            holder.desc.setText("从总仓调往"+itemData.getTo_allocation());
        }else {
            holder.desc.setText("从"+itemData.getFrom_allocation()+"调往"+itemData.getTo_allocation());
        }

        holder.time.setText(itemData.getAdd_time());
        holder.name.setText(itemData.getTitle());
        // "0" and "1" are shown in red and "2" in blue; any other status leaves the text and
        // colour unchanged. getStatus() must not be null.
        if (itemData.getStatus().equals("0")){
            holder.stadus.setText("调拨中");
            holder.stadus.setTextColor(context.getResources().getColor(R.color.red));
        }else if (itemData.getStatus().equals("2")){
            holder.stadus.setText("已完成");
            holder.stadus.setTextColor(context.getResources().getColor(R.color.blue));

        }else if (itemData.getStatus().equals("1")){
            holder.stadus.setText("已出库");
            holder.stadus.setTextColor(context.getResources().getColor(R.color.red));

        }
    }

    @Override
    protected TransferOrderHolder getHolder(View view) {
        return new TransferOrderHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.transfer_order_item;
    }
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout:
                    // Parses the tag set in bindView back into a position and fetches that item
                    // through BaseRecyAdapter's getItem.
                    int i = Integer.parseInt(v.getTag().toString());
                    onClickOrderItem.nextDeatils(getItem(i));
                    break;
            }
        }
    };
    public interface OnClickOrderItem {
        void nextDeatils(AllocationModel allocationModel);
    }
}
