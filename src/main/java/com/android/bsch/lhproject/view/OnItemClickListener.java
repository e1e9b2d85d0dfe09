package com.android.bsch.lhproject.view;

import android.view.View;

/** Row taps of the swipe-to-delete lists: a tap on the row, or on its revealed delete button. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
