/*
 * Lists licence plates in a ListView, each row with a toggle icon. Tapping a toggle makes that
 * entry the single default: it gets is_defult "1", every other entry gets "0", the list redraws,
 * and the registered OnClickConfirmItem receives the chosen entry's id. Rows reuse their views
 * through the ViewHoler kept as the row's tag. A listener must be set with setOnClickConfirmItem
 * before any toggle is tapped, because the click calls it without a null check.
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
import com.android.bsch.lhproject.model.OrderConfirmNewModel;

import java.util.List;

public class OrderCarAdapter extends BaseAdapter {

    Context context;
    List<OrderConfirmNewModel.Licences> aList;
    LayoutInflater inflater;
    /**
     * Overwritten on each getView call, so it holds the id of the row bound most recently rather
     * than that of any particular row.
     */
    String id;
    OnClickConfirmItem onClickConfirmItem;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.select) {
                onClickConfirmItem.confirm(id);

            }
        }
    };

    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }

    public OrderCarAdapter(Context context, List<OrderConfirmNewModel.Licences> aList) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    @Override
    public Object getItem(int position) {
        return aList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler holer;
        // A row is inflated only when no recycled view is passed in. The holder is stored as the
        // tag at the end of getView in both branches.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_car_item, null);
            holer = new ViewHoler();
            holer.licens = (TextView) convertView.findViewById(R.id.licens);
            holer.select = (ImageView) convertView
                    .findViewById(R.id.select);

        } else {
            holer = (ViewHoler) convertView.getTag();
        }
        final OrderConfirmNewModel.Licences mBean = aList.get(position);
        holer.licens.setText(mBean.getLicence());
        // Only "1" shows the open toggle image; any other value shows the closed one.
        if (mBean.getIs_defult().equals("1")) {
            holer.select.setImageResource(R.mipmap.shopping_toggle_gary_open);
        } else {
            holer.select.setImageResource(R.mipmap.shopping_toggle_gary_close);
        }
        id = mBean.getId();
        // The position is stored as a string tag on the icon, for example "2" for the third row.
        holer.select.setTag("" + position);
        // Each bind creates a new listener that captures this row's position and bean, so the loop
        // leaves exactly one entry marked "1". For example, tapping row 1 of three sets the flags
        // to 0, 1, 0.
        holer.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < aList.size(); i++) {
                    if (position == i) {
                        aList.get(i).setIs_defult("1");
                    } else {
                        aList.get(i).setIs_defult("0");
                    }
                }
                notifyDataSetChanged();
                onClickConfirmItem.confirm(mBean.getId());
            }
        });
        convertView.setTag(holer);
        return convertView;
    }

    static class ViewHoler {
        TextView licens;
        ImageView select;
    }

    /**
     * Receives the id of the licence that was just made the default.
     */
    public interface OnClickConfirmItem {
        void confirm(String ID);
    }
}
