/*
 * Groups inbox view items under one header resource and a priority, so sections sort by priority
 * alone while equality and hashing also weigh the header and the item list. The item list is held
 * by reference and must be non-null, since equals and hashCode call into it directly.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels;

import java.util.List;

public class InboxSection implements Comparable<InboxSection> {

    private final List<InboxViewItem> mItems;
    private int mSectionHeaderRes;
    private int mPriority;

    public InboxSection(List<InboxViewItem> items, int sectionPriority, int sectionHeaderRes) {
        mItems = items;
        mSectionHeaderRes = sectionHeaderRes;
        mPriority = sectionPriority;
    }

    @Override
    public int compareTo(InboxSection other) {
        // Sorts ascending by priority; for example, 2 against 5 gives -1. Comparing instead of
        // subtracting keeps extreme priorities from overflowing. Sections with equal priority
        // compare 0 even when equals is false.
        if (mPriority == other.getPriority()) {
            return 0;
        }
        return mPriority > other.getPriority() ? 1 : -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxSection)) return false;

        InboxSection that = (InboxSection) o;

        if (getPriority() != that.getPriority()) return false;
        if (getSectionHeaderRes() != that.getSectionHeaderRes()) return false;
        return getItems().equals(that.getItems());
    }

    public List<InboxViewItem> getItems() {
        return mItems;
    }

    public int getPriority() {
        return mPriority;
    }

    public int getSectionHeaderRes() {
        return mSectionHeaderRes;
    }

    @Override
    public int hashCode() {
        int result = getItems().hashCode();
        result = 31 * result + getPriority();
        result = 31 * result + getSectionHeaderRes();
        return result;
    }
}
