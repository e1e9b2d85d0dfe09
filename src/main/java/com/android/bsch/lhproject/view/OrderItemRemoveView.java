package com.android.bsch.lhproject.view;

import android.content.Context;
import android.util.AttributeSet;

/** The address list's swipe-to-delete RecyclerView; same behaviour as ItemRemoveRecyclerView. */
public class OrderItemRemoveView extends ItemRemoveRecyclerView {

    public OrderItemRemoveView(Context context) {
        super(context);
    }

    public OrderItemRemoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
