/*
 * Looks up each view of the row layout once in the constructor and keeps it in a public final
 * field, so the adapter binds rows through these fields instead of searching the view tree on
 * every bind.
 */
package com.android.bsch.lhproject.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

/**
 * Row of InformationCentreAdapter (item_information_centre): a titled card with an unread mark,
 * or a plain content-and-time line.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    public final View linear_infor_center_1;
    public final TextView second_leve;
    public final TextView second_level;
    public final TextView add_time;
    public final View noread;
    public final View linxt;
    public final TextView content;
    public final TextView time1;

    public MyViewHolder(View view) {
        super(view);
        // Any id that is absent from the inflated layout leaves its field null, so the adapter
        // must null-check views that only one row variant has.
        linear_infor_center_1 = view.findViewById(R.id.linear_infor_center_1);
        second_leve = (TextView) view.findViewById(R.id.second_leve);
        second_level = (TextView) view.findViewById(R.id.second_level);
        add_time = (TextView) view.findViewById(R.id.add_time);
        // noread and linxt are kept as plain View, so only View methods apply to them without a
        // cast.
        noread = view.findViewById(R.id.noread);
        linxt = view.findViewById(R.id.linxt);
        content = (TextView) view.findViewById(R.id.content);
        time1 = (TextView) view.findViewById(R.id.time1);
    }
}
