/*
 * Generic base adapter backed by one list; subclasses supply getView. refresh replaces the
 * contents and notifies the view. addAll only appends, so a caller that uses addAll alone must
 * call notifyDataSetChanged itself.
 */
package com.android.bsch.lhproject.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    List<T> list;
    public BaseListAdapter(List<T> list) {
        // The list is kept by reference, so any later change made through the caller's list shows
        // in the adapter.
        this.list=list;
    }

    public BaseListAdapter(){
        list=new ArrayList<>();
    }

    public void addAll(List<T> list) {
        this.list.addAll(list);
    }

    public void refresh(List<T> list) {
        this.list.clear();
        addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the slot and not the item.
        return position;
    }

    public View inflate(ViewGroup parent,int layoutId){
        // attachToRoot is false, so the row takes its layout params from the parent but is
        // attached later by the list.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
    }
}
