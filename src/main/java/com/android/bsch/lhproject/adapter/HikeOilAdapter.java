/*
 * Inflates item_hike_oil when no recycled row is given, then fills the picture, name and price
 * from the item at that position. The list is the caller's and is read live, so the caller must
 * notify the adapter after changing it. A null list counts as empty.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.HikeOilList;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The oil products of the selected brand in OilOrderActivity's horizontal list: picture, name
 * and price.
 */
public class HikeOilAdapter extends BaseAdapter {
    private final Context context;
    private final List<HikeOilList.HikeList> list;

    public HikeOilAdapter(Context context, List<HikeOilList.HikeList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hike_oil, parent, false);
        }
        HikeOilList.HikeList item = list.get(position);
        // A null picture address becomes an empty string, so load never gets null; the dian_pu
        // placeholder shows while the picture loads.
        Glide.with(context).load(item.getImage() != null ? item.getImage() : "").placeholder(R.drawable.dian_pu)
                .into((ImageView) convertView.findViewById(R.id.hike_oil_img));
        ((TextView) convertView.findViewById(R.id.hike_oil_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.hike_oil_price)).setText("¥" + item.getMarket_price());
        return convertView;
    }
}
