/*
 * Supplies the text rows for a wheel picker built on BaseWheelAdapter, showing each WorksMole name
 * from the inherited mList. The rows reuse a holder kept in the view's tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.WorksMole;
import com.android.bsch.lhproject.ui.wheelview.adapter.BaseWheelAdapter;

public class NewSavegeAdapter extends BaseWheelAdapter<WorksMole> {
    private Context mContext;


    public NewSavegeAdapter(Context context){
        mContext = context;
    }

    @Override
    protected View bindView(int position, View itemView, ViewGroup parent) {
        // The holder type comes from MyWheelAdapter, not from this class, so the tag cast below
        // must match that type.
        MyWheelAdapter.ViewHolder holder;
        if (itemView==null){
            holder = new MyWheelAdapter.ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list, null);
            holder.textView = (TextView) itemView.findViewById(R.id.item_name);
            itemView.setTag(holder);
        }else{
            holder = (MyWheelAdapter.ViewHolder)itemView.getTag();
        }
        // mList is the base class's list; position must lie within its bounds.
        WorksMole item = mList.get(position);

        holder.textView.setText(item.getName());

        return itemView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
