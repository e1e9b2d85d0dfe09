/*
 * Fills a list of OrderConfirmNewModel.Card entries, one card_item row each. getView reuses the
 * ViewHolder stored in a recycled view's tag, then picks a background and the visibility of the
 * count block from the card's type. It then sets the title, number and quantity. The constructor
 * keeps the passed list reference, so later changes to that list appear once the adapter is
 * refreshed.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;

import java.util.List;

public class ConfirGoodsCardAdapter extends BaseAdapter {

    Context context;
    List<OrderConfirmNewModel.Card> list;
    public ConfirGoodsCardAdapter(Context context, List<OrderConfirmNewModel.Card> list){
        this.context=context;
        this.list=list;
    }

    /**
     * The list must not be null, because getCount calls size() on it directly.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view==null){
            // Inflating with a null parent means the root's layout attributes are not resolved
            // against the list.
            view = LayoutInflater.from(context).inflate(R.layout.card_item,null);
            holder = new ViewHolder();

            holder.root_view = (RelativeLayout) view.findViewById(R.id.root_view);
            holder.voucher_use_view = (TextView) view.findViewById(R.id.voucher_use_view);
            holder.num_ly=(LinearLayout)view.findViewById(R.id.num_ly);
            holder.num=(TextView)view.findViewById(R.id.num);
            holder.card_num=(TextView)view.findViewById(R.id.card_num);

            // Keeping the holder in the tag lets a recycled view skip the findViewById calls.
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Type "1" and any unlisted type share the twice_yyy_bg background and show num_ly. Types
        // "2" and "3" each have their own background and hide num_ly. getType().equals throws when
        // the type is null.
        if(list.get(position).getType().equals("1")){//计次卡
            holder.root_view.setBackground(context.getResources().getDrawable(R.mipmap.twice_yyy_bg));
            holder.num_ly.setVisibility(View.VISIBLE);
            holder.voucher_use_view.setText(list.get(position).getTitle());

        }else if(list.get(position).getType().equals("2")){
            //护理卡
            holder.root_view.setBackground(context.getResources().getDrawable(R.mipmap.card_huli_bg));
            holder.num_ly.setVisibility(View.GONE);
            holder.voucher_use_view.setText(list.get(position).getTitle());

        }else if(list.get(position).getType().equals("3")){
            //维护票
            holder.root_view.setBackground(context.getResources().getDrawable(R.mipmap.ticket_maintenance_bg));
            holder.num_ly.setVisibility(View.GONE);
            holder.voucher_use_view.setText(list.get(position).getTitle());

        }else {
            holder.root_view.setBackground(context.getResources().getDrawable(R.mipmap.twice_yyy_bg));
            holder.voucher_use_view.setText(list.get(position).getTitle());
            holder.num_ly.setVisibility(View.VISIBLE);
        }
        // num and card_num are set for every type, even when num_ly is hidden. For example,
        // quantity "2" shows "× 2".
        holder.num.setText(list.get(position).getNum());
        holder.card_num.setText("× "+list.get(position).getQuantity());
        return view;
    }
    static class ViewHolder{
        RelativeLayout root_view;
        TextView voucher_use_view;
        LinearLayout num_ly;
        TextView num;
        TextView card_num;
    }


}
