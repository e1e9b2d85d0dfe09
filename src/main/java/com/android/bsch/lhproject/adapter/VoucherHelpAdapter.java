/*
 * Feeds a list widget one TextView row per question string, reusing recycled rows when it offers
 * them. NotifyDataSetChanged swaps in a new list and asks the widget to redraw.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.android.bsch.lhproject.R;

/**
 * The voucher help questions, one per row in list order.
 */
public class VoucherHelpAdapter extends BaseAdapter {
    /**
     * Not final so that NotifyDataSetChanged can replace it.
     */
    private List<String> list;
    private final Context context;

    public VoucherHelpAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Shows the given questions instead.
     */
    public void NotifyDataSetChanged(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing, but getItem and getView still
        // assume a non-null list.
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
        // The root of the row layout must be a TextView, because both recycled and freshly
        // inflated rows are cast to it.
        TextView title = (TextView) convertView;
        if (title == null) {
            title = (TextView) LayoutInflater.from(context).inflate(R.layout.item_voucher_help, parent, false);
        }
        title.setText(list.get(position));
        return title;
    }
}
