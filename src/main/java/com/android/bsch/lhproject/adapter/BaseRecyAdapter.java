/*
 * Subclasses supply only the layout, the holder and the binding, while the base owns the list and
 * the click wiring. Every data change goes through refresh, loadMore or deleteItem, and each of
 * these calls notifyDataSetChanged, so the whole list is redrawn. Clicks are wired on each bind,
 * before bindView runs, so a subclass that sets its own click listener on itemView replaces this
 * one.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of M: each row inflates getItemLayout, gets its holder from
 * getHolder and is filled by bindView. refresh replaces the rows, loadMore appends them.
 */
public abstract class BaseRecyAdapter<H extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<H> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** The rows, in order. */
    public List<M> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    protected abstract int getItemLayout();

    protected abstract H getHolder(View view);

    protected abstract void bindView(H holder, M model, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<M> rows) {
        // Copies the rows first, so refresh(adapter.list) still works: otherwise clearing list
        // would empty the argument before it is appended.
        List<M> copy = rows == null ? null : new ArrayList<>(rows);
        list.clear();
        loadMore(copy);
    }

    public void loadMore(List<M> rows) {
        if (rows != null) {
            list.addAll(rows);
        }
        // Notifies even when rows is null, so refresh(null) leaves an empty list on screen.
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        list.remove(position);
        notifyDataSetChanged();
    }

    public M getItem(int position) {
        return list.get(position);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(H holder, final int position) {
        // Read at bind time: rows bound before setOnItemClickListener get no handler until they
        // are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind; because every change notifies the
                    // whole data set, each row is rebound and its captured position stays current.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        bindView(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
