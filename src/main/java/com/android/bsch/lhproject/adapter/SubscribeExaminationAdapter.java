/*
 * Shows MyCheckLists records as rows with shop, phone, address, order and licence details, plus an
 * optional row for the lube value. Each row is inflated once and then reused through a holder kept
 * as the view's tag. setData replaces the backing list and asks the list view to redraw.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.MyCheckLists;

import java.util.ArrayList;

public class SubscribeExaminationAdapter extends BaseAdapter {
    Context context;
    ArrayList<MyCheckLists> aList;
    LayoutInflater inflater;
    public SubscribeExaminationAdapter(Context context,ArrayList<MyCheckLists> aList){
        this.context=context;
        this.aList=aList;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aList.size();
    }
    public void setData(ArrayList<MyCheckLists> aList) {
        this.aList=aList;
        notifyDataSetChanged();
    }
    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the record, so callers must index aList to reach
        // the data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        if(convertView == null)
        {
            // No parent is passed, so the layout parameters on the item's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.examination_item, null);
            holer = new ViewHoler();
            holer.store_name= (TextView) convertView.findViewById(R.id.store_name);
            holer.phone= (TextView) convertView.findViewById(R.id.phone);
            holer.time= (TextView) convertView.findViewById(R.id.time);
            holer.address= (TextView) convertView.findViewById(R.id.address);
            holer.ran_name= (TextView) convertView.findViewById(R.id.ran_name);
            holer.tran_name_time= (TextView) convertView.findViewById(R.id.tran_name_time);
            holer.time_name= (TextView) convertView.findViewById(R.id.time_name);
            holer.rhy_type= (TextView) convertView.findViewById(R.id.rhy_type);
            holer.rly= (RelativeLayout) convertView.findViewById(R.id.rly);
        }
        else
        {
            holer = (SubscribeExaminationAdapter.ViewHoler) convertView.getTag();
        }
        MyCheckLists item=aList.get(position);
        holer.store_name.setText(item.getShop_name());
        holer.phone.setText(item.getCtel());
        // Joins area and street with no separator, so "East" and "Road 5" show as "EastRoad 5".
        holer.address.setText(item.getCompany_area()+item.getCompany_addr());
        holer.ran_name.setText(item.getTradesn());
        holer.tran_name_time.setText(item.getLicence());
        holer.time_name.setText(item.getAdd_time());
        // Only an exactly empty lube string hides the row. A null value does not equal "", so it
        // also shows the row.
        if(!"".equals(item.getLube())){
            holer.rly.setVisibility(View.VISIBLE);
            holer.rhy_type.setText(item.getLube());
        }else {
            holer.rly.setVisibility(View.GONE);
        }
        // Setting the tag on every bind stores the holder on a newly inflated row, which the else
        // branch relies on when that row is reused; for reused rows it just stores the same holder
        // again.
        convertView.setTag(holer);
        return convertView;
    }

    class ViewHoler
    {
        TextView store_name,phone,time,address,ran_name,tran_name_time,time_name,rhy_type;
        RelativeLayout rly;

    }
}
