/*
 * Shows Includes entries of an order confirmation as confirgoods_item2 rows with image, name,
 * price and quantity. getView reuses rows through a ViewHolder stored in the row's tag and rebinds
 * the shown fields from the list on every call.
 */
package com.android.bsch.lhproject.equitysecurities;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderGoodsAdapter2 extends BaseAdapter {

    Context context;
    /**
     * The empty list is replaced by the constructor argument, which is kept by reference, so
     * changes to it show after notifyDataSetChanged.
     */
    List<OrderConfirmNewModel.Goods.Includes> shopplist = new ArrayList<>();

    public ConfirmOrderGoodsAdapter2(Context context, List<OrderConfirmNewModel.Goods.Includes> shopplist) {
        this.context = context;
        this.shopplist = shopplist;
    }

    @Override
    public int getCount() {
        return shopplist.size();
    }

    @Override
    public Object getItem(int position) {
        return shopplist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root's XML layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.confirgoods_item2, null);
            viewHolder = new ViewHolder();
            viewHolder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);

            viewHolder.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
            viewHolder.goods_price = (TextView) convertView.findViewById(R.id.goods_price);
            viewHolder.maxdiscount = (TextView) convertView.findViewById(R.id.maxdiscount);
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        Glide.with(viewHolder.goods_img.getContext())
                .load(shopplist.get(position).getImg_url())
                .asBitmap()
                .placeholder(R.drawable.dian_pu)
                .into(viewHolder.goods_img);
        // A name containing "5W" is cut before its first '5' anywhere in the name; "Pack 5W" shows
        // "Pack " but "Model 25 5W" shows "Model 2".
        if (shopplist.get(position).getMateriel_name().contains("5W")) {
            String materielName = shopplist.get(position).getMateriel_name();
            viewHolder.goods_name.setText(materielName.substring(0, materielName.indexOf("5")));

        } else {


            viewHolder.goods_name.setText(shopplist.get(position).getMateriel_name());
        }

        // Prices are compared as strings, so only exactly "480.00" is shown plain; any other
        // value, including "480", is wrapped in a del tag for Html.fromHtml.
        if (!shopplist.get(position).getPrice().equals("480.00")) {
            viewHolder.goods_price.setText(Html.fromHtml("<del>" + shopplist.get(position).getPrice() + "</del>"));
        } else {
            viewHolder.goods_price.setText(shopplist.get(position).getPrice());
        }
        viewHolder.num.setText("数量："+shopplist.get(position).getNum());

        return convertView;
    }

    /**
     * Caches child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        ImageView goods_img;
        TextView goods_name;
        TextView goods_price;
        RelativeLayout type;
        TextView maxdiscount;
        TextView num;
        TextView licens;
        TextView name;
    }
}
