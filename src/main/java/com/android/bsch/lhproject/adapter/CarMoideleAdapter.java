/*
 * Backs a list of car entries shown by plate number, each row with a delete icon. Tapping delete
 * removes that entry from the held list in place and hands the shortened list to the registered
 * OnItemLayoutClickListener. The adapter itself calls no notifyDataSetChanged.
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
import com.android.bsch.lhproject.model.CarModle;

import java.util.List;

/**
 * 我的车辆详情页自动补全
 */

public class CarMoideleAdapter extends BaseAdapter {


    private Context context;

    private List<CarModle> list;

    private OnItemLayoutClickListener onItemLayoutClickListener;

    /**
     * Swaps the backing list. No refresh is triggered here.
     */
    public void setList(List<CarModle> list) {
        this.list = list;
    }

    public CarMoideleAdapter(Context context, List<CarModle> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Viewholder viewholder;


        // Rows are recycled. A fresh view is inflated, with its two child views cached in a
        // Viewholder tag, only when convertView is null; otherwise the cached holder is reused.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.name_item,null);
            viewholder=new Viewholder();
            viewholder.tv_list_item=(TextView)convertView.findViewById(R.id.tv_list_item);
            viewholder.delete=(ImageView)convertView.findViewById(R.id.delete);
            convertView.setTag(viewholder);
        }else{
            viewholder=(Viewholder)convertView.getTag();
        }

        viewholder.tv_list_item.setText(list.get(position).getCarnumber().toString());
        // The listener is rebuilt on each getView, so it captures this row's position. For
        // example, with three cars, tapping delete on row 1 removes the middle car and passes a
        // two-element list to the callback.
        viewholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                list.remove(position);

                onItemLayoutClickListener.onItemLayoutClick(list);

            }
        });
        return convertView;
    }


    class Viewholder{
        TextView tv_list_item;
        ImageView delete;
    }

    /**
     * Receives the list after a removal. It is the same list object the adapter holds.
     */
    public interface OnItemLayoutClickListener {
        void onItemLayoutClick(List<CarModle> list);
    }

    public void setOnItemLayoutClickListener(OnItemLayoutClickListener onItemLayoutClickListener) {
        this.onItemLayoutClickListener = onItemLayoutClickListener;
    }




}
