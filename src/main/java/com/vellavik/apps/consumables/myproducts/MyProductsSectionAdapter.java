/*
 * Lists product sections as cards, each holding its own nested RecyclerView. Binding a card sets
 * its title and installs a new MyProductsItemAdapter for that section's items, passing along the
 * image requests, the listener and the edit-mode flag. One constructor sets only edit mode and
 * leaves the listener null; the other sets a listener with edit mode off. The view type decides
 * only whether the nested list gets a divider decoration.
 */
package com.vellavik.apps.consumables.myproducts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

public class MyProductsSectionAdapter extends ArrayAdapter<MyProductsSection, MyProductsSectionAdapter.SectionViewHolder> {

    private static final int VIEW_TYPE_FOLDER_SECTION = 0;
    private static final int VIEW_TYPE_PRODUCT_SECTION = 1;

    private final GlideRequests mGlideRequests;
    private final boolean mIsEditMode;
    /**
     * Not final, because only the second constructor sets it; it stays null when the first
     * constructor is used.
     */
    private OnMyProductsItemClickListener mOnMyProductsItemClickListener;

    public MyProductsSectionAdapter(GlideRequests glideRequests, boolean isEditMode) {
        mGlideRequests = glideRequests;
        mIsEditMode = isEditMode;
    }

    public MyProductsSectionAdapter(GlideRequests glideRequests, OnMyProductsItemClickListener onMyProductsItemClickListener) {
        this(glideRequests, false);
        mOnMyProductsItemClickListener = onMyProductsItemClickListener;
    }

    @Override
    public Object getItemId(@NonNull MyProductsSection myProductsSection) {
        // The sort title serves as the id, so two sections with the same sort title are treated as
        // the same item.
        return myProductsSection.getSortTitle();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isFolderSection() ? VIEW_TYPE_FOLDER_SECTION : VIEW_TYPE_PRODUCT_SECTION;
    }

    @Override
    public void onBindViewHolder(@NonNull MyProductsSectionAdapter.SectionViewHolder sectionViewHolder, int position) {
        final MyProductsSection item = getItem(position);
        setupSectionViewHolder(sectionViewHolder, item);
    }

    @NonNull
    @Override
    public MyProductsSectionAdapter.SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same card layout; viewType is passed on only so the holder can
        // decide on the decoration.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category_card, parent, false);
        return new SectionViewHolder(view, viewType);
    }

    private void setupSectionViewHolder(SectionViewHolder holder, MyProductsSection section) {
        if (section.isFolderSection()) {
            // Folder and other-accessory sections get fixed string titles; any other section shows
            // its own title.
            holder.mTitle.setText(R.string.my_accessories_subfolders_card_title);
        } else if (section.isOtherSection()) {
            holder.mTitle.setText(R.string.my_accessories_other_accessories_card_title);
        } else {
            holder.mTitle.setText(section.getTitle());
        }

        // A new item adapter is created on every bind, so a recycled card drops the adapter of the
        // section it showed before.
        final MyProductsItemAdapter itemAdapter = new MyProductsItemAdapter(mGlideRequests, section.getItems(), mOnMyProductsItemClickListener, mIsEditMode);
        holder.mItems.setAdapter(itemAdapter);
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final RecyclerView mItems;

        SectionViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.category_title);
            mItems = itemView.findViewById(R.id.category_recycler_view);

            // The decoration is added once, in the holder's constructor, so rebinding never stacks
            // decorations; folder sections get none because folder rows draw their own divider
            // view.
            if (viewType == VIEW_TYPE_PRODUCT_SECTION) {
                mItems.addItemDecoration(new ListDividerDecoration(itemView.getContext(), R.drawable.divider_padding_none, R.dimen.list_item_divider_height));
            }
        }
    }

    /**
     * Receives row actions from the nested item adapters: a row click for folders and products
     * alike, plus the three actions from the product popup menu.
     */
    public interface OnMyProductsItemClickListener {
        void onProductItemClicked(MyProductsItem item);
        void onAddProductToCartClicked(MyProductsItem item);
        void onShareProductClicked(String salesProductNumber);
        void onDeleteProductClicked(MyProductsItem item);
    }
}
