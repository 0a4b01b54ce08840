/*
 * Binds DealerSearchFilterItem rows, each showing its display-name resource and a check icon when
 * the item is checked, and passes taps to the listener given at construction. getId is the
 * identity ArrayAdapter uses to tell items apart.
 */
package com.vellavik.apps.consumables.dealers.search.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchFilterItem;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

/**
 * Lists filter options by name, with a check mark on the checked ones.
 */
public class DealerSearchFilterAdapter extends ArrayAdapter<DealerSearchFilterItem, DealerSearchFilterAdapter.FilterViewHolder> {

    public interface OnFilterItemClickedListener {

        void onFilterItemClicked(DealerSearchFilterItem item);
    }

    private final OnFilterItemClickedListener mListener;

    /**
     * Package-private, so only classes in this package create the adapter.
     */
    DealerSearchFilterAdapter(OnFilterItemClickedListener listener) {
        mListener = listener;
    }

    @Override
    public Object getItemId(DealerSearchFilterItem item) {
        return item.getId();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dealer_search_filter_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        DealerSearchFilterItem item = getItem(position);
        holder.mName.setText(item.getDisplayNameId());
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // their row is checked.
        holder.mCheckIcon.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
        // The click listener is set again on each bind, because holders are recycled and must
        // report the item they currently show.
        holder.itemView.setOnClickListener(v -> mListener.onFilterItemClicked(item));
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final ImageView mCheckIcon;

        FilterViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.name);
            mCheckIcon = view.findViewById(R.id.check_icon);
        }
    }
}
