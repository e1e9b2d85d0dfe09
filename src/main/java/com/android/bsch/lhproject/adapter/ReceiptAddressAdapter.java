/*
 * Shows each receipt address row with its name, phone and detail address, and checks the row's
 * toggle when def_addr is "1". Toggle, edit and delete taps all go to one registered
 * OnReceiptAddressChangeListener. Each clickable child stores its row position as its tag. A
 * single shared click listener reads that tag back and looks up the matching item in the adapter's
 * list, so binding and clicking both depend on the same index.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ToggleButton;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ReceiptAddress;

/**
 * 收货地址
 */
public class ReceiptAddressAdapter extends BaseRecyAdapter<ReceiptHolder,ReceiptAddress>{
    /**
     * Receives all three row actions; it must be set before any row is tapped, because the click
     * handler calls it directly.
     */
    ReceiptAddressAdapter.OnReceiptAddressChangeListener onReceiptAddressChangeListener;

    /**
     * 点击事件
     * @param onReceiptAddressChangeListener
     */
    public void setOnReceiptAddressChangeListener(OnReceiptAddressChangeListener onReceiptAddressChangeListener)
    {
        this.onReceiptAddressChangeListener=onReceiptAddressChangeListener;
    }

    @Override
    protected void bindView(ReceiptHolder holder, ReceiptAddress receiptAddress, final int position) {
        holder.recepicTvName.setText(receiptAddress.getName());
        holder.recepicPhoneTv.setText(receiptAddress.getTel());
        holder.recepicAddressTv.setText(receiptAddress.getDet_address());
        // Tagging all three children with the position is what lets the shared listener find the
        // row; a recycled holder is retagged on every bind, so old positions are never kept.
        holder.allShopSelect.setTag( position );
        holder.linearEdit.setTag( position );
        holder.linerDelete.setTag( position );
        holder.allShopSelect.setOnClickListener(listener);
        holder.linerDelete.setOnClickListener( listener );
        holder.linearEdit.setOnClickListener( listener );
        // The checked state is set in both branches so a recycled holder never keeps the previous
        // row's state; any def_addr other than "1", including null, leaves the toggle unchecked.
        if("1".equals(receiptAddress.getDef_addr())){
            holder.allShopSelect.setChecked(true);
        }else{
            holder.allShopSelect.setChecked(false);
        }
    }

    @Override
    protected ReceiptHolder getHolder(View view) {
        return new ReceiptHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_receipt_address;
    }

    /**
     * One instance serves every row: it switches on the view id to pick the action and parses the
     * position back from the tag set in bindView.
     */
    View.OnClickListener listener=new View.OnClickListener () {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.all_shop_select: {//默认地址
                    int pos= Integer.parseInt(String.valueOf(view.getTag()));
                    ToggleButton toggleButton=(ToggleButton)view;
                    // By the time onClick runs, the ToggleButton has already flipped itself;
                    // flipping it back keeps the check tied to def_addr until the row is bound
                    // again.
                    toggleButton.setChecked(!toggleButton.isChecked());
                    // Only a row that is not yet the default reaches onDefault; tapping the
                    // current default only restores its check.
                    if(!"1".equals(list.get( pos ).getDef_addr())){
                        onReceiptAddressChangeListener.onDefault(pos,list.get(pos));
                    }
                }
                break;
                case R.id.linear_edit: {
                    int pos= Integer.parseInt(String.valueOf(view.getTag()));
                    onReceiptAddressChangeListener.onEdit(pos,list.get(pos));
                }
                break;
                case R.id.liner_delete: {
                    int pos= Integer.parseInt(String.valueOf(view.getTag()));
                    onReceiptAddressChangeListener.onDelete(pos,list.get(pos));
                }
                break;
            }
        }
    };
    /**
     * 添加监听
     */
    public  interface OnReceiptAddressChangeListener
    {
        /**
         * 删除收货地址
         */
        void onDelete(int position,ReceiptAddress receiptAddress);
        /**
         *编辑地址
         */
        void onEdit(int position,ReceiptAddress receiptAddress);
        /**
         * 设置默认地址
         */
        void onDefault(int position,ReceiptAddress receiptAddress);
    }
}
