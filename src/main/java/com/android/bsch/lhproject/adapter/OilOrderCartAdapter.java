/*
 * Lists the cart lines of an oil order, showing each line's name, price and quantity in its own
 * TextView. setData swaps the list and refreshes immediately, and getView reuses rows through a
 * holder cached in the tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OilOrderCart;

import java.util.ArrayList;
import java.util.List;

public class OilOrderCartAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<OilOrderCart> aList;

    public OilOrderCartAdapter(Context context, List<OilOrderCart> aList) {
        this.context = context;
        this.aList = aList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list redraws at once.
     */
    public void setData(ArrayList<OilOrderCart> aList) {
        this.aList = aList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position, not the OilOrderCart, so callers needing the model must index
        // the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        // Only a newly inflated row looks up its three TextViews; recycled rows take them from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.oil_order_caet_item, null);
            holer = new ViewHoler();
            holer.name = (TextView) convertView.findViewById(R.id.name);
            holer.txt_price = (TextView) convertView.findViewById(R.id.txt_price);
            holer.num = (TextView) convertView.findViewById(R.id.num);
        } else {
            holer = (ViewHoler) convertView.getTag();

        }
        // The position must fall within the current list, which getCount guarantees for ListView
        // callers.
        OilOrderCart model = aList.get(position);
        holer.name.setText(model.getName());
        holer.txt_price.setText(model.getPrice());
        holer.num.setText(model.getQuantity());
        // Setting the tag after binding stores the new holder the first time a row is created,
        // which the else branch depends on.
        convertView.setTag(holer);
        return convertView;
    }

    class ViewHoler {
        TextView name;
        TextView txt_price;
        TextView num;
    }
}
