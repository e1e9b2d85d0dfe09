/*
 * Holds the four TextViews of one scan-record row, looked up once when the holder is built so the
 * adapter can fill them without searching the row again.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

/**
 * Row of ZxingSweeprecordAdapter (zxingrecod_item).
 */
public class zxingadapter extends RecyclerView.ViewHolder {
    /**
     * Each field is null if the row layout lacks that id.
     */
    public final TextView name;
    public final TextView num;
    public final TextView status;
    public final TextView code;

    public zxingadapter(View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.name);
        num = (TextView) view.findViewById(R.id.num);
        status = (TextView) view.findViewById(R.id.status);
        code = (TextView) view.findViewById(R.id.code);
    }
}
