/*
 * Feeds a RecyclerView of dealers from an ArrayAdapter. Each row shows the name, an address joined
 * from two optional parts and, in checkable mode, a checkbox. Taps on the row and on the checkbox
 * both go to the same listener with that row's item. The adapter holds the checked id, and setting
 * it redraws every row so that the dealer whose id matches is ticked.
 */
package com.vellavik.apps.consumables.dealers.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.frameworks.services.item.DealerListItem;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

/**
 * Lists the user's dealers with name and address; a tap goes to the listener. Checkable rows tick
 * the dealer of the checked id (the dealer an order goes to).
 */
public class DealersAdapter extends ArrayAdapter<DealerListItem.ForOverview, DealersAdapter.DealerViewHolder> {

    public interface OnDealerClickedListener {

        void onDealerClicked(DealerListItem.ForOverview item);
    }

    private final OnDealerClickedListener mOnDealerClickedListener;
    private final boolean mCheckable;
    /**
     * Compared with each item's id by equals; a null value ticks no row.
     */
    private String mCheckedId;

    public DealersAdapter(boolean checkable, OnDealerClickedListener onDealerClickedListener) {
        mCheckable = checkable;
        mOnDealerClickedListener = onDealerClickedListener;
    }

    public void setCheckedId(String checkedId) {
        mCheckedId = checkedId;
        // A full refresh is used because the old and the new ticked rows may be anywhere in the
        // list.
        notifyDataSetChanged();
    }

    @Override
    public Object getItemId(DealerListItem.ForOverview item) {
        return item.getId();
    }

    @Override
    public DealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dealer_item, parent, false);
        return new DealerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealerViewHolder holder, int position) {
        DealerListItem.ForOverview item = getItem(position);
        holder.mName.setText(item.getName());
        // For example, a street of "Main St 1" and a city of "1234 Town" give "Main St 1, 1234
        // Town". With only one part present no comma is added, and with neither the address is
        // empty.
        StringBuilder address = new StringBuilder();
        if (item.getStreetAndHouseNumber() != null) address.append(item.getStreetAndHouseNumber());
        if (item.getPostalCodeAndCity() != null) {
            if (address.length() > 0) address.append(", ");
            address.append(item.getPostalCodeAndCity());
        }
        holder.mAddress.setText(address);
        holder.mCheckBox.setVisibility(mCheckable ? View.VISIBLE : View.GONE);
        // The box is also unchecked when the adapter is not checkable or the id is null, because a
        // recycled holder keeps its previous checked state.
        holder.mCheckBox.setChecked(mCheckable && item.getId() != null && item.getId().equals(mCheckedId));
        // The checkbox needs its own listener because a tap on it does not reach the row's
        // listener.
        holder.mCheckBox.setOnClickListener(v -> mOnDealerClickedListener.onDealerClicked(item));
        holder.itemView.setOnClickListener(v -> mOnDealerClickedListener.onDealerClicked(item));
    }

    /**
     * Holds the three views found once for each inflated row, so binding does not have to look
     * them up again.
     */
    static class DealerViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox mCheckBox;
        private final TextView mName;
        private final TextView mAddress;

        DealerViewHolder(View view) {
            super(view);
            mCheckBox = view.findViewById(R.id.checkbox);
            mName = view.findViewById(R.id.dealer_name);
            mAddress = view.findViewById(R.id.dealer_address);
        }
    }
}
