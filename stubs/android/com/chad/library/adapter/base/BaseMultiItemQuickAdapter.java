// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
// serves: a RecyclerView adapter whose rows take a layout by item type, and whose expandable rows
// open and close their sub-items in place.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {

    private final SparseIntArray layouts = new SparseIntArray();
    private final List<T> data;

    public BaseMultiItemQuickAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K holder, T item);

    public void replaceData(Collection<? extends T> items) {
        if (items != data) {
            data.clear();
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Shows the sub-items of the expandable item at position right below it. */
    public void expand(int position, boolean animate) {
        IExpandable item = expandable(position);
        if (item == null || item.isExpanded()) {
            return;
        }
        List subs = item.getSubItems();
        item.setExpanded(true);
        data.addAll(position + 1, subs);
        changed(position, subs.size(), true, animate);
    }

    /** Hides the sub-items shown below the expandable item at position. */
    public void collapse(int position, boolean animate) {
        IExpandable item = expandable(position);
        if (item == null || !item.isExpanded()) {
            return;
        }
        int count = item.getSubItems().size();
        item.setExpanded(false);
        // Only the direct sub-items are taken out here, while the library also takes out the rows
        // of any sub-items that are themselves expanded.
        data.subList(position + 1, position + 1 + count).clear();
        changed(position, count, false, animate);
    }

    private IExpandable expandable(int position) {
        if (position < 0 || position >= data.size() || !(data.get(position) instanceof IExpandable)) {
            return null;
        }
        return (IExpandable) data.get(position);
    }

    private void changed(int position, int count, boolean inserted, boolean animate) {
        if (!animate) {
            notifyDataSetChanged();
            return;
        }
        notifyItemChanged(position);
        if (inserted) {
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stub always builds a plain BaseViewHolder and casts it to K, whereas the library
        // creates an instance of the K subclass by reflection.
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
    }
}
