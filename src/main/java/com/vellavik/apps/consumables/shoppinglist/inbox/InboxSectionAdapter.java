/*
 * Feeds the inbox screen's outer RecyclerView, with one card per InboxSection that shows a header
 * and a nested list. On each bind the card's inner RecyclerView gets a new InboxViewItemAdapter
 * that carries the section's items, the current edit mode and the shared listener. Changing edit
 * mode marks every section as changed, so each one is bound again with the new flag.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels.InboxSection;
import com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels.InboxViewItem;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

class InboxSectionAdapter extends ArrayAdapter<InboxSection, InboxSectionAdapter.SectionViewHolder> {

    /**
     * Receives item clicks and checkbox toggles from every nested item adapter.
     */
    public interface OnInboxViewItemClickListener {
        void onInboxViewItemClicked(final InboxViewItem item);

        void onInboxViewItemCheckStateChanged(final InboxViewItem item);
    }

    private final OnInboxViewItemClickListener mOnInboxViewItemClickListener;
    private boolean mEditMode;

    InboxSectionAdapter(final OnInboxViewItemClickListener onInboxViewItemClickListener) {
        mOnInboxViewItemClickListener = onInboxViewItemClickListener;
        mEditMode = false;
    }

    public void activateEditMode(final boolean activate) {
        mEditMode = activate;
        // Marks the whole range as changed so each section rebinds and gets a new inner adapter
        // with the new flag.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public Object getItemId(InboxSection item) {
        // The section's hashCode serves as its id in the list.
        return item.hashCode();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        InboxSection currentSection = getItem(position);
        setupSectionViewHolder(holder, currentSection);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_category_card, parent, false);

        return new SectionViewHolder(view);
    }

    private void setupSectionViewHolder(SectionViewHolder viewHolder, InboxSection inboxSection) {
        // A new inner adapter on every bind takes the edit mode at that moment, because
        // InboxViewItemAdapter fixes the flag when it is built.
        InboxViewItemAdapter adapter = new InboxViewItemAdapter(inboxSection.getItems(), mEditMode, mOnInboxViewItemClickListener);
        // The header text comes from the section's string resource, resolved through the card's
        // own resources.
        viewHolder.mTitle.setText(viewHolder.itemView.getResources().getString(inboxSection.getSectionHeaderRes()));
        viewHolder.mItems.setAdapter(adapter);
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final RecyclerView mItems;

        SectionViewHolder(View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.category_title);
            mItems = itemView.findViewById(R.id.category_recycler_view);

            // The divider is added once when the holder is created; holders are reused across
            // binds, so adding it during a bind would stack dividers.
            mItems.addItemDecoration(new ListDividerDecoration(itemView.getContext(), R.drawable.divider_padding_none, R.dimen.list_item_divider_height));
        }
    }
}
