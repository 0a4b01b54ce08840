/*
 * Shows shopping list sections as cards, and each card holds a nested RecyclerView of that
 * section's items. On bind, a card gets its title and a fresh item adapter built from the
 * section's items. The shared Glide requests and click listener are passed down, so every item row
 * in every card reports quantity changes, deletions and taps to the same listener.
 */
package com.vellavik.apps.consumables.shoppinglist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListSection;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

public class ShoppingListSectionAdapter extends ArrayAdapter<ShoppingListSection, ShoppingListSectionAdapter.SectionViewHolder> {

    private final GlideRequests                        mGlideRequests;
    /**
     * This listener is not used by the section cards themselves. It is handed unchanged to each
     * nested ShoppingListViewItemAdapter.
     */
    private final OnShoppingListViewItemClickListener  mOnShoppingListViewItemClickListener;


    public ShoppingListSectionAdapter(GlideRequests glideRequests,
                                                 OnShoppingListViewItemClickListener onShoppingListViewItemClickListener) {
        mGlideRequests = glideRequests;
        mOnShoppingListViewItemClickListener = onShoppingListViewItemClickListener;
    }

    /**
     * The section title is the identity the array adapter uses for a section. Two sections with
     * equal titles therefore count as the same item.
     */
    @Override
    public Object getItemId(ShoppingListSection section) {
        return section.getTitle();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        final ShoppingListSection section = getItem(position);
        setupSectionViewHolder(holder, section);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View categoryCard = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.view_category_card, viewGroup, false);
        return new SectionViewHolder(categoryCard);
    }

    private void setupSectionViewHolder(SectionViewHolder sectionViewHolder, ShoppingListSection section) {
        // The "other" section ignores its stored title and shows a localized string from
        // resources. Every other section shows its own title.
        String title = section.isOtherSection()
            ? sectionViewHolder.itemView.getContext().getResources().getString(R.string.home_shoppinglist_other_supplies_card_title)
            : section.getTitle();
        sectionViewHolder.mTitle.setText(title);
        // A new item adapter is built on every bind. This way a recycled card never keeps the
        // items of the section it showed before.
        final ShoppingListViewItemAdapter itemAdapter = new ShoppingListViewItemAdapter(mGlideRequests, section.getItems(),
                                                                                        mOnShoppingListViewItemClickListener);
        sectionViewHolder.mItems.setAdapter(itemAdapter);
    }

    /**
     * Receives the three item-row actions. One instance serves every card, so a callback gets the
     * item but not the section it came from.
     */
    public interface OnShoppingListViewItemClickListener {

        void onChangeQuantityShoppingListViewItemClicked(ShoppingListViewItem shoppingListViewItem);

        void onDeleteShoppingListViewItemClicked(ShoppingListViewItem shoppingListViewItem);

        void onShoppingListViewItemClicked(ShoppingListViewItem shoppingListViewItem);
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {

        private final TextView     mTitle;
        private final RecyclerView mItems;

        SectionViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.category_title);
            mItems = (RecyclerView) itemView.findViewById(R.id.category_recycler_view);
            // The divider is added once, in the constructor. Adding it during bind would stack one
            // more decoration each time the holder is recycled.
            mItems.addItemDecoration(new ListDividerDecoration(itemView.getContext(),
                                                               R.drawable.divider_padding_none,
                                                               R.dimen.list_item_divider_height));
        }
    }
}
