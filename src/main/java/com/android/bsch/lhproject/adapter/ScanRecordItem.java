/*
 * Lists scan records in a ListView, one row per CodeDetailListModel, showing its allocation name,
 * type and add time. The constructor and setData both keep the caller's list directly, and setData
 * redraws the list afterwards.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CodeDetailListModel;

import java.util.ArrayList;
import java.util.List;

public class ScanRecordItem extends BaseAdapter {
    LayoutInflater inflater;
    List<CodeDetailListModel> aList;
    Context context;

    public ScanRecordItem(Context context, List<CodeDetailListModel> aList) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws if the list given to the constructor or to setData is null.
        return aList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(ArrayList<CodeDetailListModel> aList){
        this.aList=aList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holer;
        // The three text views are inflated and cached only for new rows; recycled rows reuse the
        // holder stored in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.record_list_item, null);
            holer = new ViewHoler();
            holer.name = (TextView) view.findViewById(R.id.name);
            holer.status = (TextView) view.findViewById(R.id.status);
            holer.time = (TextView) view.findViewById(R.id.time);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }

        CodeDetailListModel codeDetailListModelr = aList.get(i);
        // A null entry is skipped, so the row keeps whatever text its views already hold.
        if (codeDetailListModelr != null) {
            holer.name.setText(codeDetailListModelr.getAllocation_name());
            // The raw type string is shown as the status text without any mapping.
            String type = codeDetailListModelr.getType();
            holer.status.setText(type);
            holer.time.setText(codeDetailListModelr.getAdd_time());
        }

        return view;
    }


    class ViewHoler {
        TextView name,status,time;
    }

}
