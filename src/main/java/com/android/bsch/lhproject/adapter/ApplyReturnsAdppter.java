/*
 * Single-choice list of refund options, where isPosition holds the index of the one selected row.
 * getView shows each option's title in an AftermarketSelectionView and marks it clicked only when
 * its position equals isPosition. A click stores the new position and calls notifyDataSetChanged,
 * so the visible rows are redrawn and the old selection is cleared. getType reports the type of
 * the chosen option.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.RefundSelectModel;
import com.android.bsch.lhproject.ui.AftermarketSelectionView;

import java.util.List;

/**
 * 退款商品页面适配器
 */

public class ApplyReturnsAdppter extends BaseAdapter{
    Context context;

    List<RefundSelectModel> list;

    /**
     * Starts at 0, so the first option counts as selected before any click.
     */
    int isPosition=0;

    public ApplyReturnsAdppter(Context context, List<RefundSelectModel> list){
        this.context=context;
        this.list=list;
    }

    /**
     * Needs a non-empty list; with no items, list.get(0) throws IndexOutOfBoundsException.
     */
    public String getType() {

        return list.get(isPosition).getType();

    }

    @Override
    public int getCount(){
        return list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_select, null);
            holder = new ViewHolder();
            holder.aftermarketSelectionView = (AftermarketSelectionView) convertView.findViewById(R.id.exchange_goods_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.aftermarketSelectionView.setText(list.get(position).getTitle());
        if (isPosition==position){
            holder.aftermarketSelectionView.setClick(true);
        }else {
            holder.aftermarketSelectionView.setClick(false);
        }

        // The listener is set on every call so that a recycled view captures its current position
        // rather than the one it was first bound to.
        holder.aftermarketSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPosition=position;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder{
        AftermarketSelectionView aftermarketSelectionView;
    }
}
