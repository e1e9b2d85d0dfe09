/*
 * Finds the four text views of the row once, when the holder is created, so binding only sets
 * their text. findViewById returns null for an id the layout lacks, and the cast passes that null
 * through.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

/**
 * Row of SuggestionRecordAdapter (suggestion_record_item).
 */
public class SuggestionRecordHolder extends RecyclerView.ViewHolder {
    public final TextView type;
    public final TextView desc;
    public final TextView time;
    public final TextView status;

    public SuggestionRecordHolder(View view) {
        super(view);
        type = (TextView) view.findViewById(R.id.type);
        desc = (TextView) view.findViewById(R.id.desc);
        time = (TextView) view.findViewById(R.id.time);
        status = (TextView) view.findViewById(R.id.status);
    }
}
