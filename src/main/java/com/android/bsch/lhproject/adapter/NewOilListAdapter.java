/*
 * Binds oil product rows for a ListView: each row shows the title, the original price with a
 * strike-through, the current price and an image loaded by Glide. Views are recycled through a
 * holder stored in the row's tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.HikeListModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewOilListAdapter extends BaseAdapter{

    private Context context;
    private List<HikeListModel.OilList> list;

    public NewOilListAdapter(Context context, List<HikeListModel.OilList> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setList(List<HikeListModel.OilList> data) {
        this.list = data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers cannot use getItem to fetch the row's model.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Viewholder mviewholder;
        // A new row is inflated only when nothing is recycled; the holder stored in the tag saves
        // repeated findViewById calls.
        if (convertView==null){
            mviewholder = new Viewholder();
            convertView= LayoutInflater.from(context).inflate(R.layout.new_oil_list_item,null);

            mviewholder.select_oil_name = (TextView) convertView.findViewById(R.id.select_oil_name);
            mviewholder.select_loc_type = (TextView) convertView.findViewById(R.id.select_loc_type);
            mviewholder.select_oil_addprice = (TextView)convertView.findViewById(R.id.select_oil_addprice);
            mviewholder.select_oil_img = (ImageView)convertView.findViewById(R.id.select_oil_img);

            convertView.setTag(mviewholder);
        }else{
            mviewholder = (Viewholder)convertView.getTag();
        }
        // Both prices are prefixed with "¥", so a market price of "30" shows as "原价: ¥30".
        mviewholder.select_oil_name.setText(list.get(position).getTitle().toString());
        mviewholder.select_loc_type.setText("原价: ¥"+ list.get(position).getMarket_price().toString());
        mviewholder.select_oil_addprice.setText("现价: ¥"+ list.get(position).getPrice().toString());
        // The flag is OR-ed with the existing paint flags, so reapplying it on a recycled row
        // keeps the strike-through without clearing other flags.
        mviewholder.select_loc_type.getPaint().setFlags(mviewholder.select_loc_type.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null image becomes an empty string, so the placeholder is shown instead.
        Glide.with(context).load(list.get(position).getImage() != null ? list.get(position).getImage() : "").asBitmap()
                .placeholder(R.drawable.forum_default_img).into(mviewholder.select_oil_img);

        return convertView;
    }

    class Viewholder{
        TextView select_oil_name; //标题
        TextView select_loc_type; //原价（删除线）
        TextView select_oil_addprice; //现价
        ImageView select_oil_img;  //图片

    }
}
