/*
 * Binds DealerSearchResultItem rows for a RecyclerView through the ArrayAdapter base class, which
 * receives the list through swap and tells items apart with getItemId. Each bind sets the name,
 * builds an address line from optional parts, and shows the distance in kilometres only when the
 * adapter was built with showDistance and the item has a distance. A tap passes the bound item to
 * the listener.
 */
package com.vellavik.apps.consumables.dealers.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

import java.util.Locale;

/**
 * Lists found dealers with name and address, and with showDistance their distance to the searched
 * place; items are identified by their account key.
 */
public class DealerSearchResultItemAdapter
        extends ArrayAdapter<DealerSearchResultItem, DealerSearchResultItemAdapter.DealerViewHolder> {

    public interface OnDealerSearchResultItemClickedListener {

        void onDealerSearchResultItemClicked(DealerSearchResultItem item);
    }

    private final boolean mShowDistance;
    private final OnDealerSearchResultItemClickedListener mListener;

    public DealerSearchResultItemAdapter(boolean showDistance, OnDealerSearchResultItemClickedListener listener) {
        mShowDistance = showDistance;
        mListener = listener;
    }

    @Override
    public Object getItemId(DealerSearchResultItem item) {
        // The account key is the identity ArrayAdapter uses to match items across swaps.
        return item.getAccountKey();
    }

    @Override
    public DealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dealer_search_result_item, parent, false);
        return new DealerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealerViewHolder holder, int position) {
        DealerSearchResultItem item = getItem(position);
        // The listener is set on every bind because holders are recycled, so each one must capture
        // the item it currently shows.
        holder.itemView.setOnClickListener(v -> mListener.onDealerSearchResultItemClicked(item));
        holder.mName.setText(item.getName1());
        // Missing parts are left out. For example, postal code "12345" with city "Town" gives
        // "12345 Town", a city alone gives "Town", and neither gives an empty string.
        String postalCodeAndCity = (item.getPostalCode() != null ? item.getPostalCode() + " " : "")
                + (item.getCity() != null ? item.getCity() : "");
        // trim drops the trailing space left by a postal code without a city, so "12345 " becomes
        // "12345". With a street, the result reads like "Main 1, 12345 Town".
        holder.mAddress.setText(item.getStreetAndHouseNumber() != null
                ? item.getStreetAndHouseNumber() + ", " + postalCodeAndCity.trim()
                : postalCodeAndCity.trim());
        if (mShowDistance && item.getDistanceToTarget() != null) {
            // Distances are in metres.
            holder.mDistance.setText(String.format(Locale.getDefault(), "%.1f km", item.getDistanceToTarget() / 1000f));
            holder.mDistance.setVisibility(View.VISIBLE);
        } else {
            // This also hides a distance left visible by an earlier item on a recycled holder.
            holder.mDistance.setVisibility(View.GONE);
        }
    }

    static class DealerViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mAddress;
        private final TextView mDistance;

        DealerViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.dealer_name);
            mAddress = view.findViewById(R.id.dealer_address);
            mDistance = view.findViewById(R.id.dealer_distance);
        }
    }
}
