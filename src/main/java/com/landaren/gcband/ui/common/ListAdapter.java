/*
 * Base RecyclerView adapter that keeps a list, treating a null list as empty and out-of-range
 * positions as null items.
 */
package com.landaren.gcband.ui.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * RecyclerView.Adapter に対し一般リストの扱いを追加する
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;


    public ListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items==null ? 0 : this.items.size();
    }

    public T getItem(int position) {
        if (this.items == null) {
            return null;
        } else {
            // Negative or past-the-end positions return null instead of throwing.
            return position < this.items.size() && position >= 0 ? this.items.get(position):null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    public void setItems(List<T> items) {
        // A null argument is ignored, which keeps the current list and skips the refresh;
        // otherwise every row is rebound.
        if (items == null) {
            return;
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<T> getItems(){
        return items;
    }
}
