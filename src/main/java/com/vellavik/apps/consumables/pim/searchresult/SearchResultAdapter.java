/*
 * Shows search result items in a RecyclerView, one row per SearchResultItem, with name, type name,
 * sales product number and an image. The ArrayAdapter base holds the items, and getItemId gives it
 * each item's URL as its identity. onCreateViewHolder inflates a row and caches its views in the
 * holder. onBindViewHolder then fills those views from the item at that position and wires a click
 * that reports the item to the listener supplied at construction.
 */
package com.vellavik.apps.consumables.pim.searchresult;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.pim.viewmodels.SearchResultItem;
import com.vellavik.apps.consumables.utils.ImageUtils;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

class SearchResultAdapter
    extends ArrayAdapter<SearchResultItem, SearchResultAdapter.SearchResultViewHolder> {

    interface OnResultItemClickListener {
        void onResultItemClicked(SearchResultItem item);
    }

    /**
     * Caches the row's child views once per inflated row so binding does not repeat findViewById.
     */
    static class SearchResultViewHolder extends RecyclerView.ViewHolder {

        private final TextView mName;
        private final TextView mSubtitle;
        private final TextView mOrderNumber;
        private final ImageView mImage;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            // The subtitle view is the one with id type and receives the product type name.
            mSubtitle = itemView.findViewById(R.id.type);
            mOrderNumber = itemView.findViewById(R.id.product_number);
            mImage = itemView.findViewById(R.id.item_icon);
        }
    }

    private final GlideRequests mGlideRequests;
    private final OnResultItemClickListener mOnResultItemClickListener;

    SearchResultAdapter(GlideRequests glideRequests,
            OnResultItemClickListener onResultItemClickListener) {
        mGlideRequests = glideRequests;
        mOnResultItemClickListener = onResultItemClickListener;
    }

    /**
     * The item's URL is its identity for the base adapter, so two items with the same URL count as
     * one item.
     */
    @Override
    public Object getItemId(SearchResultItem item) {
        return item.getUrl();
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        setupSearchResultViewHolder(holder, getItem(position));
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_search_result_item, parent, false);
        return new SearchResultViewHolder(root);
    }

    private void setupSearchResultViewHolder(SearchResultViewHolder holder, SearchResultItem item) {
        holder.mName.setText(item.getProductName());
        holder.mSubtitle.setText(item.getProductTypeName());
        holder.mOrderNumber.setText(item.getSalesProductNumber());

        String imageUrl = item.getImageUrl();
        // A null or empty URL falls back to the placeholder. Setting it explicitly matters because
        // a recycled holder would otherwise keep the previous row's image.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadPimImageWhenReady(mGlideRequests, holder.mImage, imageUrl, R.drawable.ic_meine_produkte);
        } else {
            holder.mImage.setImageResource(R.drawable.ic_meine_produkte);
        }

        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(v -> mOnResultItemClickListener.onResultItemClicked(item));
    }
}
