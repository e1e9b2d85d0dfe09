/*
 * Backs a BaseAdapter for an appointment list whose data is a string list built in the constructor
 * with one entry. getView inflates yuti_tijian_xml only when no reused view is given. It keeps the
 * row's four text views in a ViewHolder tag and writes the row's string into all four of them.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

import java.util.ArrayList;
import java.util.List;

//预约体检的adapter
public class YuyeTjAdapter extends BaseAdapter {


    private List<String> list;
    private Context context;

    public YuyeTjAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        list.add("123456");

    }

    @Override
    public int getCount() {
        // The constructor adds exactly one entry, so the list starts with a single row.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns null for every position; the row's text is read from the private list
        // inside getView only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.yuti_tijian_xml,null);
            holder.fu_name=(TextView)convertView.findViewById(R.id.fu_name);
            holder.fu_phongnumber=(TextView)convertView.findViewById(R.id.fu_phongnumber);
            holder.yu_timenum=(TextView)convertView.findViewById(R.id.yu_timenum);
            holder.fu_adress1=(TextView)convertView.findViewById(R.id.fu_adress1);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
            // The same list element fills the name, phone, time and address fields.
            holder.fu_name.setText(list.get(position));
            holder.fu_phongnumber.setText(list.get(position));
            holder.yu_timenum.setText(list.get(position));
            holder.fu_adress1.setText(list.get(position));
        return convertView;
    }
    class ViewHolder{
        TextView fu_name,fu_phongnumber,yu_timenum,fu_adress1;
    }
}
