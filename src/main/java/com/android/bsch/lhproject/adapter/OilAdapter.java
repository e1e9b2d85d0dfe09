/*
 * Fills a popup list with the names of NearGiftListList entries, one TextView per row. setData
 * replaces the list and refreshes at once, and the row holder is cached in the view's tag for
 * recycling.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.NearGiftListModel;

import java.util.ArrayList;
import java.util.List;

public class OilAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<NearGiftListModel.NearGiftListList> aList;

    public OilAdapter(Context context, List<NearGiftListModel.NearGiftListList> aList) {
        this.context = context;
        this.aList = aList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    /**
     * Unlike the constructor, this triggers notifyDataSetChanged, so a bound list redraws straight
     * away.
     */
    public void setData(ArrayList<NearGiftListModel.NearGiftListList> aList) {
        this.aList = aList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the model, so getItem(3) yields the integer 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        // A fresh row gets a new holder, while a recycled row reads back the holder stored by an
        // earlier call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.stock_pop_item, null);
            holer = new ViewHoler();
            holer.item = (TextView) convertView.findViewById(R.id.item);
        } else {
            holer = (ViewHoler) convertView.getTag();

        }
        NearGiftListModel.NearGiftListList model = aList.get(position);
        holer.item.setText(model.getName());
        // The tag is written on every call; for new rows this is what stores the holder that the
        // recycled branch later reads.
        convertView.setTag(holer);
        return convertView;
    }

    class ViewHoler {
        TextView item;
    }
}
