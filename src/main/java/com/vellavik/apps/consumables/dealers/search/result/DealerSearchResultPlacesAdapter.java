/*
 * A RecyclerView adapter for place suggestions in the dealer search results, built on an
 * ArrayAdapter that holds the PlacesItem list. Each row shows the place name and reports clicks,
 * with its item, to the listener given at construction. The item identity the base adapter uses
 * comes from PlacesItem.getId.
 */
package com.vellavik.apps.consumables.dealers.search.result;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.viewmodels.PlacesItem;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

public class DealerSearchResultPlacesAdapter
		extends ArrayAdapter<PlacesItem, DealerSearchResultPlacesAdapter.PlacesResultViewHolder> {

	private final OnPlaceClickedListener mOnPlaceClickedListener;

	DealerSearchResultPlacesAdapter(OnPlaceClickedListener onPlaceClickedListener) {
		mOnPlaceClickedListener = onPlaceClickedListener;
	}

	@Override
	public Object getItemId(PlacesItem item) {
		// Returns the place id as the item's identity for the base adapter.
		return item.getId();
	}

	@Override
	public void onBindViewHolder(PlacesResultViewHolder holder, int position) {
		PlacesItem item = getItem(position);
		setupPlacesResultViewHolder(holder, item);
	}

	@Override
	public PlacesResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dealer_search_place_item, parent, false);
		return new PlacesResultViewHolder(view);
	}

	private void setupPlacesResultViewHolder(PlacesResultViewHolder viewHolder, PlacesItem item) {
		// The listener is set again on every bind, so a recycled row always reports the item it
		// currently shows.
		viewHolder.itemView.setOnClickListener(v -> mOnPlaceClickedListener.onPlaceClicked(item));
		// An empty name clears the text of a recycled row.
		if (!TextUtils.isEmpty(item.getName())) {
			viewHolder.mName.setText(item.getName());
		} else {
			viewHolder.mName.setText(null);
		}
	}

	/**
	 * Holds the row's name view, which is found once when the row is inflated so that binding does
	 * not search the layout again.
	 */
	static class PlacesResultViewHolder extends RecyclerView.ViewHolder {
		private final TextView mName;

		PlacesResultViewHolder(View view) {
			super(view);
			mName = view.findViewById(R.id.place_name);
		}

	}

	/**
	 * The fragment implements this with a lambda that passes the clicked item to the presenter.
	 */
	public interface OnPlaceClickedListener {

		void onPlaceClicked(PlacesItem item);
	}
}
