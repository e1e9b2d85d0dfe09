/*
 * Shows the strings in a wheel picker, one text row per entry in the inherited mList. Each row's
 * TextView is kept in a ViewHolder stored as the view tag, so reused views skip the lookup.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.wheelview.adapter.BaseWheelAdapter;

public class MyWheelAdapter extends BaseWheelAdapter<String> {
    private Context mContext;

    public MyWheelAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected View bindView(int i, View view, ViewGroup viewGroup) {
        MyWheelAdapter.ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new MyWheelAdapter.ViewHolder();
            // Inflated with no parent and then tagged with its holder for reuse.
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_list, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.item_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MyWheelAdapter.ViewHolder) view.getTag();
        }
        viewHolder.textView.setText(mList.get(i));
        return view;
    }

    /**
     * This holder is also used by MyWheelAdapter1 and MyWheelAdapter2, so any change here affects
     * all three.
     */
    static class ViewHolder {
        TextView textView;
    }
}
