/*
 * Lists OrderConfirmNewModel.Goods items on the confirm-order screen, one confirgoods_item row
 * each, and recycles rows through a ViewHolder kept in the view tag. Each row loads the goods
 * image with Glide and shows the title, price and quantity. It shows the maximum-deduction line
 * only when the parsed max_discount is non-zero.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends BaseAdapter {
    Context context;
    List<OrderConfirmNewModel.Goods> list;
    public ConfirmOrderGoodsAdapter(Context context,  List<OrderConfirmNewModel.Goods> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Rows are built only when no recycled view is passed in. Otherwise the cached holder
        // supplies the child views.
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.confirgoods_item,null);
            holder = new ViewHolder();
            holder.goods_img = (ImageView) view.findViewById(R.id.goods_img);
            holder.goods_name = (TextView) view.findViewById(R.id.goods_name);
            holder.goods_price = (TextView) view.findViewById(R.id.goods_price);
            holder.maxdiscount = (TextView) view.findViewById(R.id.maxdiscount);
            holder.num = (TextView) view.findViewById(R.id.num);

            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The image view is the Glide target, so a recycled row's earlier pending load is
        // replaced. The jiazai placeholder shows until the bitmap arrives.
        Glide.with(holder.goods_img.getContext())
                .load(list.get(position).getUrl())
                .asBitmap()
                .placeholder(R.mipmap.jiazai)
                .into(holder.goods_img);

        holder.goods_name.setText(list.get(position).getTitle());
        holder.goods_price.setText(list.get(position).getPrice());
        holder.num.setText("数量："+list.get(position).getQuantity());

        //抵扣金额
        if(Double.parseDouble(list.get(position).getMax_discount())!=0){
            holder.maxdiscount.setVisibility(View.VISIBLE);
            holder.maxdiscount.setText("最多可抵扣：¥ "+list.get(position).getMax_discount());
        }else {
            holder.maxdiscount.setVisibility(View.GONE);
            // The text is reset even while hidden, so a recycled row does not keep the previous
            // item's amount.
            holder.maxdiscount.setText("最多可抵扣：¥ 0");
        }

        return view;
    }
    static class ViewHolder{
        ImageView goods_img;
        TextView goods_name;
        TextView goods_price;
        TextView maxdiscount;
        TextView num;
    }
}
