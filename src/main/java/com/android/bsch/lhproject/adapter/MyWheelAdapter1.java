/*
 * Shows GoodsCate entries in a wheel picker as their names, one text row per entry in the
 * inherited mList. It reuses MyWheelAdapter's holder type through the view tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.GoodsCate;
import com.android.bsch.lhproject.ui.wheelview.adapter.BaseWheelAdapter;

public class MyWheelAdapter1 extends BaseWheelAdapter<GoodsCate> {
    private Context mContext;

    public MyWheelAdapter1(Context context) {
        this.mContext = context;
    }

    @Override
    protected View bindView(int i, View view, ViewGroup viewGroup) {
        // Uses MyWheelAdapter.ViewHolder, so the object stored as the tag and the later cast both
        // have that type.
        MyWheelAdapter.ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new MyWheelAdapter.ViewHolder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_list, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.item_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MyWheelAdapter.ViewHolder) view.getTag();
        }
        // Shows only the category name; a null name gives an empty row.
        viewHolder.textView.setText(mList.get(i).getName());
        return view;
    }

    /**
     * Declared here, but bindView uses MyWheelAdapter.ViewHolder instead.
     */
    static class ViewHolder {
        TextView textView;
    }
}
