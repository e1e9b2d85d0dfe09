/*
 * Shows a list of strings in a BaseAdapter, one TextView per row, and reuses recycled rows through
 * a holder stored as the view tag. setData swaps in a new list and redraws the rows.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

import java.util.List;

public class ClassifyPopAdapter extends BaseAdapter{

    Context context;
    LayoutInflater inflater;
    List<String> aList;

    public ClassifyPopAdapter(Context context,List<String> aList){
        this.context=context;
        this.aList=aList;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // aList must be non-null, both from construction and after every setData call.
        return aList.size();
    }
    /**
     * Keeps the passed list reference and tells the attached view to rebuild its rows.
     */
    public void setData(List<String> aList){
        this.aList=aList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer=null;
        // A new row is inflated and its TextView looked up once, then the holder is stored as the
        // tag so recycled rows skip findViewById.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.classify_pop_item,null);
            holer=new ViewHoler();
            holer.name= (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holer);
        }else {
            holer= (ViewHoler) convertView.getTag();
        }

        String name=aList.get(position);
        holer.name.setText(name);

        return convertView;
    }

    /**
     * Caches the name TextView of one row.
     */
    class ViewHoler{
        TextView name;
    }
}
