/*
 * Groups click and long-click listener types that receive the clicked view and its position.
 */
package com.android.bsch.lhproject.interfaces;

import android.view.View;

public interface RecyclerItem {

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position);
    }

}
