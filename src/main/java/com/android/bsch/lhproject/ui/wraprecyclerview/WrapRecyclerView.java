/*
 * Wraps whatever adapter is set in an inner adapter that shows header views, then the adapter's
 * rows, then footer views, as one list. setAdapter registers the wrapper's observer on the given
 * adapter, so each change the adapter reports is passed on with its positions shifted by the
 * header count. Adding a header or footer re-notifies the wrapper. Header and footer rows get view
 * types counted up from two fixed negative bases, and onCreateViewHolder maps such a type back to
 * the stored view instead of asking the adapter.
 */
package com.android.bsch.lhproject.ui.wraprecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with fixed header views above and footer views below the adapter's rows. The
 * adapter keeps its own positions and view types; header / footer rows get types of their own.
 */
public class WrapRecyclerView extends RecyclerView {
    /**
     * Header n gets view type HEADER_TYPE + n and footer n gets FOOTER_TYPE + n. The inner
     * adapter's own types must stay out of these ranges for the mapping in onCreateViewHolder to
     * hold.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private Adapter inner;
    private WrapAdapter wrap;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        changed();
    }

    public void addFooterView(View view) {
        footers.add(view);
        changed();
    }

    /**
     * Does nothing before an adapter is set; the new views show once setAdapter builds the
     * wrapper.
     */
    private void changed() {
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter's observer is removed first, so it stops forwarding changes into a
        // wrapper that is no longer shown.
        if (inner != null && wrap != null) {
            inner.unregisterAdapterDataObserver(wrap.observer);
        }
        inner = adapter;
        wrap = adapter == null ? null : new WrapAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(wrap.observer);
        }
        super.setAdapter(wrap);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                // Adapter position start is shown at start + headers.size(). For example, with two
                // headers, an insert at adapter position 0 is reported at list position 2.
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is reported as a full change instead of being translated.
                notifyDataSetChanged();
            }
        };

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                // Example with 2 headers and 5 adapter rows: position 1 is type HEADER_TYPE + 1,
                // and position 4 is adapter row 2. Position 8 gives p = 6 and footer type
                // FOOTER_TYPE + 1.
                return HEADER_TYPE + position;
            }
            int p = position - headers.size();
            if (p < inner.getItemCount()) {
                return inner.getItemViewType(p);
            }
            return FOOTER_TYPE + p - inner.getItemCount();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            // Reverses getItemViewType: a type inside either range indexes the header or footer
            // list, and anything else is an adapter type.
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                fixed = headers.get(viewType - HEADER_TYPE);
            } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                fixed = footers.get(viewType - FOOTER_TYPE);
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // Never pooled: the one header view must be free before it is shown again.
            ViewHolder holder = new ViewHolder(fixed) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer holders need no binding. Only positions inside the adapter's range
            // are passed on, shifted back by the header count.
            int p = position - headers.size();
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p);
            }
        }
    }
}
