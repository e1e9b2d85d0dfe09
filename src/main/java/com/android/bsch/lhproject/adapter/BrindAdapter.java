/*
 * Shows the name of each Brand in aList as a brind_pop_txt row. getView inflates a row only when
 * no recycled view is given, keeps its TextView in a ViewHoler stored as the view's tag, and fills
 * it from aList.get(position).
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Brand;

import java.util.ArrayList;
import java.util.List;


public class BrindAdapter extends BaseAdapter{
    Context context;
    List<Brand> aList;
    LayoutInflater inflater;

    public BrindAdapter(Context context, List<Brand> aList){
        this.context=context;
        this.aList=aList;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount(){
        return aList.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the attached views rebind
     * against the new list.
     */
    public void setData(ArrayList<Brand> aList){
        this.aList=aList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position){
        return position;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHoler holer=null;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.brind_pop_txt,null);
            holer=new ViewHoler();
            holer.name= (TextView)convertView.findViewById(R.id.name);
        }else {
            holer=(ViewHoler)convertView.getTag();
        }
        Brand brand=aList.get(position);
        holer.name.setText(brand.getName());
        // The tag is set after both branches, so a new row holds its holder before it can be
        // recycled into the else branch above.
        convertView.setTag(holer);
        return convertView;
    }


    class ViewHoler{
        TextView name;
    }
}
