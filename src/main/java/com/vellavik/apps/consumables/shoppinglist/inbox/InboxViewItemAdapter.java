/*
 * Lists one section's inbox entries, each showing the sender name, a pluralised count, a status
 * icon and a checkbox in edit mode. Edit mode is fixed when the adapter is built, and
 * InboxSectionAdapter builds a new one whenever the mode changes. A checkbox click flips the
 * item's own checked flag and then reports the item to the listener, so the presenter's id set
 * follows the flag. A row click is passed on to the listener and opens the detail screen.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels.InboxViewItem;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

import java.util.List;

class InboxViewItemAdapter extends ArrayAdapter<InboxViewItem, InboxViewItemAdapter.InboxViewItemViewHolder> {

    private final InboxSectionAdapter.OnInboxViewItemClickListener mOnInboxViewItemClickListener;
    /**
     * Final, so edit mode changes only through a new adapter.
     */
    private final boolean mEditMode;

    class InboxViewItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mStatusReadAndCopied;
        private final ImageView mStatusNew;
        private final TextView mSenderName;
        private final TextView mShoppingListCount;
        private final AppCompatCheckBox mCheckBox;

        InboxViewItemViewHolder(View itemView) {
            super(itemView);
            mStatusReadAndCopied = itemView.findViewById(R.id.status_icon);
            mStatusNew = itemView.findViewById(R.id.status_icon_circle);
            mSenderName = itemView.findViewById(R.id.sender_name);
            mShoppingListCount = itemView.findViewById(R.id.shopping_list_count);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    InboxViewItemAdapter(List<InboxViewItem> items, final boolean editMode, final InboxSectionAdapter.OnInboxViewItemClickListener onInboxViewItemClickListener) {
        super(items);
        mEditMode = editMode;
        mOnInboxViewItemClickListener = onInboxViewItemClickListener;
    }

    @Override
    public Object getItemId(InboxViewItem item) {
        // The inbox item's own id is the row id, so rows keep their identity when the list is
        // rebuilt.
        return item.getId();
    }

    @Override
    public void onBindViewHolder(InboxViewItemViewHolder holder, int position) {
        InboxViewItem currentItem = getItem(position);
        setupViewHolder(holder, currentItem);
    }

    @Override
    public InboxViewItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_inbox_item, parent, false);
        return new InboxViewItemViewHolder(view);
    }

    /**
     * Maps the three known status strings onto the two icons: new shows the circle, read shows
     * neither, and readAndCopied shows the status icon. Any other value leaves both icons as they
     * were.
     */
    private void setStatus(InboxViewItemViewHolder holder, InboxViewItem currentItem) {
        if ("new".equals(currentItem.getStatus())) {
            holder.mStatusNew.setVisibility(View.VISIBLE);
            holder.mStatusReadAndCopied.setVisibility(View.GONE);
        } else if ("read".equals(currentItem.getStatus())) {
            holder.mStatusNew.setVisibility(View.GONE);
            holder.mStatusReadAndCopied.setVisibility(View.GONE);
        } else if ("readAndCopied".equals(currentItem.getStatus())) {
            holder.mStatusNew.setVisibility(View.GONE);
            holder.mStatusReadAndCopied.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewHolder(InboxViewItemViewHolder viewHolder, final InboxViewItem item) {

        if (mEditMode) {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            viewHolder.mCheckBox.setChecked(item.isChecked());
            // The flag is toggled before the listener runs because the presenter reads isChecked
            // to decide whether to add or remove the id.
            viewHolder.mCheckBox.setOnClickListener((checkbox) -> {
                item.toogleCheckedState();
                mOnInboxViewItemClickListener.onInboxViewItemCheckStateChanged(item);
            });
        }

        viewHolder.mSenderName.setText(item.getEmployeeFullName());
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 1 gives the singular text and 3 gives the plural text with 3.
        viewHolder.mShoppingListCount.setText(viewHolder.itemView.getResources().
                getQuantityString(R.plurals.home_shoppinglist_inbox_article_count, item.getShoppingListCount(),
                        item.getShoppingListCount()));

        setStatus(viewHolder, item);

        // Without a listener the rows are not clickable.
        if (mOnInboxViewItemClickListener != null) {
            viewHolder.itemView.setOnClickListener((view) -> mOnInboxViewItemClickListener.onInboxViewItemClicked(item));
        }
    }
}
