/*
 * Stand-in for ArrayAdapter (com.pascalwelsch.arrayadapter, not served by any registry): a
 * RecyclerView adapter over a list of items, each item naming its own id. Only the members the
 * app calls.
 */
package com.pascalwelsch.arrayadapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mItems = new ArrayList<>();

    public ArrayAdapter() {
    }

    public ArrayAdapter(@Nullable final List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * The id of an item: items with equal ids are the same entry.
     */
    @Nullable
    public abstract Object getItemId(T item);

    @Nullable
    public T getItem(final int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<T> getItems() {
        return new ArrayList<>(mItems);
    }

    /**
     * Replaces all items with the given ones.
     */
    public void swap(@Nullable final List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addAll(final Collection<? extends T> items) {
        final int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }
}
