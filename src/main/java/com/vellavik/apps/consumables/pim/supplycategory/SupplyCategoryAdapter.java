/*
 * Binds a list of SupplyCategory values to cards showing each title and image, and forwards a tap
 * on a card to the listener given at construction. The list itself, getItem and swap come from the
 * ArrayAdapter base class; this adapter only inflates, binds and supplies each item's id.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory;
import com.vellavik.apps.consumables.utils.ImageUtils;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

class SupplyCategoryAdapter extends ArrayAdapter<SupplyCategory, SupplyCategoryAdapter.CategoryViewHolder> {


    /**
     * Called with the category whose card was tapped.
     */
    interface OnSupplyCategoryItemClickedListener {
        void onCategoryClicked(SupplyCategory supplyCategory);
    }

    private final OnSupplyCategoryItemClickedListener mOnSupplyCategoryItemClickedListener;
    private final GlideRequests mGlideRequests;

    SupplyCategoryAdapter(GlideRequests glideRequests, OnSupplyCategoryItemClickedListener onSupplyCategoryItemClickedListener) {
        this.mOnSupplyCategoryItemClickedListener = onSupplyCategoryItemClickedListener;
        this.mGlideRequests = glideRequests;
    }

    /**
     * Keeps the image and title views found once at creation, so binding does not search the
     * layout again.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImage;
        private final TextView mTitle;

        CategoryViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.card_image);
            mTitle = itemView.findViewById(R.id.card_description);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // getItem comes from the base class and reads from the list last given to swap.
        SupplyCategory supplyCategory = getItem(position);
        setupCategoryView(holder, supplyCategory);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_card_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public Object getItemId(SupplyCategory item) {
        // The item itself serves as its id, so telling items apart across a swap rests on
        // SupplyCategory's own equality.
        return item;
    }

    private void setupCategoryView(CategoryViewHolder holder, SupplyCategory supplyCategory) {
        holder.mTitle.setText(supplyCategory.getTitle());
        String imageUrl = supplyCategory.getImageUrl();
        // The same drawable is used when no URL is present and is also handed to the image loader,
        // which takes it as a fallback.
        int imageFallbackId = R.drawable.ic_meine_produkte;
        // TextUtils.isEmpty is true for both null and "", so either one skips the network load.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadPimImageWhenReady(mGlideRequests, holder.mImage, imageUrl, imageFallbackId);
        } else {
            holder.mImage.setImageResource(imageFallbackId);
        }
        // The listener is set again on every bind and captures this position's category, so a
        // recycled card reports the item it shows now and not an earlier one.
        holder.itemView.setOnClickListener(view -> mOnSupplyCategoryItemClickedListener.onCategoryClicked(supplyCategory));
    }
}
