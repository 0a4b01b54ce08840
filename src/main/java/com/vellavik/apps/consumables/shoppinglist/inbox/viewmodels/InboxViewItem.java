/*
 * Wraps one inbox item for display and adds a checked flag that lives only here. Ordering follows
 * the item's created-at timestamp, while equality and hashing defer to the wrapped item and ignore
 * the flag. Status changes write through to the wrapped item itself.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels;

import com.vellavik.apps.consumables.shoppinglist.models.InboxItem;
import com.vellavik.apps.consumables.utils.DateHelper;

import org.threeten.bp.format.DateTimeParseException;

import timber.log.Timber;

public class InboxViewItem implements Comparable<InboxViewItem> {

    private final InboxItem mInboxItem;

    private boolean mIsChecked;

    public InboxViewItem(InboxItem inboxItem) {
        mInboxItem = inboxItem;
        mIsChecked = false;
    }

    @Override
    public int compareTo(InboxViewItem other) {
        // A timestamp that fails to parse is logged and treated as equal, so a sort goes on
        // instead of throwing.
        try {
            return DateHelper.compareTimeStamps(mInboxItem.getCreatedAt(), other.getCreatedAt());
        } catch (DateTimeParseException e) {
            Timber.e(e);
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxViewItem)) return false;

        InboxViewItem that = (InboxViewItem) o;

        return getInboxItem().equals(that.getInboxItem());
    }

    public String getCreatedAt() {
        return mInboxItem.getCreatedAt();
    }

    public String getEmployeeFullName() {
        return mInboxItem.getEmployeeFullName();
    }

    public int getId() {
        return mInboxItem.getId();
    }

    public InboxItem getInboxItem() {
        return mInboxItem;
    }

    public int getShoppingListCount() {
        return mInboxItem.getShoppingListCount();
    }

    public String getStatus() {
        return mInboxItem.getStatus();
    }

    @Override
    public int hashCode() {
        return getInboxItem().hashCode();
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setStatusRead() {
        // Only "new" moves to "read"; any other status, such as "readAndCopied", is left alone.
        if ("new".equals(mInboxItem.getStatus())) {
            mInboxItem.setStatus("read");
        }
    }

    public void setStatusReadAndCopied() {
        // This setter is unconditional, unlike setStatusRead. Status takes part in the wrapped
        // item's equals and hashCode, so either setter changes this view item's hash.
        mInboxItem.setStatus("readAndCopied");
    }

    public void toogleCheckedState() {
        mIsChecked = !mIsChecked;
    }
}
