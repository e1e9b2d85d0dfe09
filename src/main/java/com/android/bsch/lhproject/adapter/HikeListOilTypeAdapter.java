/*
 * Selection is kept in two places: the selected index, which getView uses for colours, and each
 * item's is_select flag, which the click handler keeps in step. selected starts at 0, so the first
 * row is highlighted before any tap, but its is_select is not set until a tap. A tap updates both,
 * redraws the list and then tells the listener.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.HikeOilList;

import java.util.List;

/**
 * The oil brands of OilOrderActivity, one name per row; the selected brand (the first one when
 * the list arrives) is drawn white on red. A tap selects that brand, marks is_select "1" on it and
 * "0" on the others, and reports its position to OnClickAddItem.add.
 */
public class HikeListOilTypeAdapter extends BaseAdapter {

    public interface OnClickAddItem {
        void add(int position);
    }

    private final Context context;
    private final List<HikeOilList> list;
    /**
     * Index into list; defaults to 0.
     */
    private int selected;
    private OnClickAddItem onClickAddItem;

    public HikeListOilTypeAdapter(Context context, List<HikeOilList> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickAddItem(OnClickAddItem onClickAddItem) {
        this.onClickAddItem = onClickAddItem;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The root of item_hike_oil_type is the TextView itself, so a recycled row is cast
        // directly.
        TextView name = (TextView) convertView;
        if (name == null) {
            name = (TextView) LayoutInflater.from(context).inflate(R.layout.item_hike_oil_type, parent, false);
        }
        name.setText(list.get(position).getName());
        name.setBackgroundColor(position == selected ? Color.parseColor("#E5453C") : Color.parseColor("#F2F2F2"));
        name.setTextColor(position == selected ? Color.WHITE : Color.parseColor("#333333"));
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                selected = position;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIs_select(i == position ? "1" : "0");
                }
                // Rebinds every row, so the old row loses the red and the new one gets it; each
                // row also captures its position afresh.
                notifyDataSetChanged();
                if (onClickAddItem != null) {
                    onClickAddItem.add(position);
                }
            }
        });
        return name;
    }
}
