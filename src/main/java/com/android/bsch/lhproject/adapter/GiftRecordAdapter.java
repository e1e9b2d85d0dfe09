/*
 * Reuses convertView when the ListView offers one and inflates item_gift_record otherwise. It then
 * looks up the three text views and fills them from the item at that position.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.GiftRecordModel;

import java.util.List;

/**
 * The user's gift exchanges: gift title, points spent and exchange time.
 */
public class GiftRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<GiftRecordModel> list;

    public GiftRecordAdapter(Context context, List<GiftRecordModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row; getItem would throw on
        // a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_record, parent, false);
        }
        GiftRecordModel item = list.get(position);
        ((TextView) convertView.findViewById(R.id.gift_record_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.gift_record_point)).setText("消耗积分：" + item.getPoint());
        ((TextView) convertView.findViewById(R.id.gift_record_time)).setText(item.getAdd_time());
        return convertView;
    }
}
