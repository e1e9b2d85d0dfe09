/*
 * Supplies rows for a wheel picker, showing the name of each GoodsCateDeta in the mList inherited
 * from BaseWheelAdapter. bindView inflates item_list only when no reused view is passed in. It
 * caches the row's text view in a ViewHolder stored as the view's tag, and on reuse it reads the
 * holder back from that tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.GoodsCateDeta;
import com.android.bsch.lhproject.ui.wheelview.adapter.BaseWheelAdapter;

public class Wlstartprovince1Adapter extends BaseWheelAdapter<GoodsCateDeta> {

    private Context mContext;

    public Wlstartprovince1Adapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list, null);
            holder.textView = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mList.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }

}
