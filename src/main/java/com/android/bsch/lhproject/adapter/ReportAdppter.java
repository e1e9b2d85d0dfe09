/*
 * Single-choice list of six fixed report reasons. Tapping a row stores its index as the selection
 * and redraws, so only that row shows the open toggle icon. getContent returns the selected reason
 * text, and getType returns its one-based number as a string. The first reason is selected from
 * the start.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdppter extends BaseAdapter {
    List<String> list=new ArrayList<>();
    Context context;
    /**
     * Zero-based index into list, always within its six entries.
     */
    int seletePosition=0;
    public ReportAdppter (Context context){
        this.context=context;
        list.add("垃圾信息");
        list.add("不实信息");
        list.add("有害信息");
        list.add("违法信息");
        list.add("淫秽色情");
        list.add("人身攻击");
    }
    public String getContent(){
        return list.get(seletePosition);
    }
    public String getType(){
        // Example: with the third reason selected, index 2 gives "3".
        return (seletePosition+1)+"";
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int i) {
        return list.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_report_list,null);
            holder=new ViewHolder();
            holder.report_img=(ImageView)view.findViewById(R.id.report_img);
            holder.report_title_tv=(TextView)view.findViewById(R.id.report_title_tv);
            holder.report_linear=(LinearLayout)view.findViewById(R.id.report_linear);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // The icon is reset on every bind so a recycled row never keeps a stale selected look.
        if(seletePosition==i){
            holder.report_img.setImageResource(R.mipmap.shopping_toggle_open);
        }else{
            holder.report_img.setImageResource(R.mipmap.shopping_toggle_close);
        }
        holder.report_title_tv.setText(list.get(i));
        // A per-bind listener captures this row's index; the redraw moves the open icon to it.
        holder.report_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletePosition=i;
                notifyDataSetChanged();
            }
        });
        return view;
    }
    static class ViewHolder {
        ImageView report_img;
        TextView report_title_tv;
        LinearLayout report_linear;
    }
}
