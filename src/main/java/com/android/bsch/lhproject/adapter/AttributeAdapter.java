/*
 * Shows the name of each Attribute in aList as one brind_pop_txt row. Row views are reused through
 * a ViewHoler kept in the view's tag, and setData swaps in a new list and asks the attached views
 * to redraw.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选页适配器
 */


public class AttributeAdapter extends BaseAdapter{

    Context context;
    List<Attribute> aList;
    LayoutInflater inflater;

    public AttributeAdapter(Context context, List<Attribute> aList){
        this.context=context;
        this.aList=aList;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount(){
        return aList.size();
    }

    /**
     * Stores the given list reference itself, so later changes made through that list appear on
     * the next redraw.
     */
    public void setData(ArrayList<Attribute> aList){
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
        Attribute attribute=aList.get(position);
        holer.name.setText(attribute.getName());
        // The tag is set after both branches so a freshly inflated view carries its holder when it
        // is recycled; the else branch above depends on it.
        convertView.setTag(holer);
        return convertView;
    }


    class ViewHoler{
        TextView name;
    }
}
