/*
 * Backs a photo grid from a list of image paths and adds one trailing "add" cell until the list
 * reaches maxNum entries. Cells at real indices load their path through Glide and show a delete
 * button. The trailing cell loads an empty string, so only the add placeholder appears and its
 * delete button is hidden. A delete tap passes the cell's index to the registered callback, which
 * is left to change the list and refresh the grid.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.SquaredImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ReleasePhotoAdapter extends BaseAdapter {
    ArrayList<String> list;
    /**
     * Defaults to 30. The add cell is dropped only when the size equals this value exactly.
     */
    private int maxNum=30;
    Context context;

    public ReleasePhotoAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list=list;
    }

    public void setMaxNum(int maxNum){
        this.maxNum=maxNum;
    }
    @Override
    public int getCount() {
        // Example with maxNum 30: 29 paths give 30 cells, the last being the add cell; 30 paths
        // give exactly 30 cells with no add cell.
        return  (list.size()==maxNum)?list.size():list.size()+1;
    }
    @Override
    public Object getItem(int i) {
        // The extra add cell's item is an empty string.
        return (i==list.size())?"":list.get( i );
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_release_photo,null);
            holder=new ViewHolder();
            holder.squared_img=(SquaredImageView)view.findViewById(R.id.squared_img);
            holder.delete_img=(ImageView)view.findViewById(R.id.delete_img);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        try {
            // Index equal to list size is the add cell, so "" is loaded and the placeholder stays;
            // on any exception the same empty load runs so the cell still shows the placeholder.
            Glide.with(context).load( i==list.size()?"":list.get(i).toString() ).asBitmap().
                    placeholder(R.mipmap.release_add_img).into(   holder.squared_img);
        }catch (Exception e){
            Glide.with(context).load( "" ).asBitmap().placeholder(R.mipmap.release_add_img).into(   holder.squared_img);
        }
        if(i==list.size()){
            holder.delete_img.setVisibility(View.GONE);
        }else {
            holder.delete_img.setVisibility(View.VISIBLE);
        }
        // Made per bind so it captures this cell's index; with no callback set the tap does
        // nothing.
        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ondeleteItemOnClick!=null){
                    ondeleteItemOnClick.deleteItem(i);
                }
            }
        });
        return view;
    }
    static class ViewHolder {
        SquaredImageView squared_img;
        ImageView delete_img;
    }
    public void setOndeleteItemOnClick(OndeleteItemOnClick ondeleteItemOnClick) {
        this.ondeleteItemOnClick = ondeleteItemOnClick;
    }
    private OndeleteItemOnClick ondeleteItemOnClick;
    public interface OndeleteItemOnClick{
        void deleteItem(int pos);
    }
}
