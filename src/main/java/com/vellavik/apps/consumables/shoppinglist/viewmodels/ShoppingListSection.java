/*
 * Groups shopping list view items under a title to form one section of the list, with a flag that
 * marks the separate section for other items. Sections sort by title alone, but they are equal
 * only when the flag, the items and the title all match.
 */
package com.vellavik.apps.consumables.shoppinglist.viewmodels;

import java.util.List;

public class ShoppingListSection implements Comparable<ShoppingListSection> {

    /**
     * Keeps the list reference that was passed in, so later changes the caller makes to that list
     * show up here and in equals and hashCode.
     */
    private final List<ShoppingListViewItem> mItems;
    private final String mTitle;
    private boolean mIsOtherSection;

    public ShoppingListSection(List<ShoppingListViewItem> items, String title) {
        this.mItems = items;
        // A null title becomes the empty string, so compareTo, equals and hashCode can call
        // methods on it.
        this.mTitle = title != null ? title : "";
        mIsOtherSection = false;
    }

    public ShoppingListSection(List<ShoppingListViewItem> items, boolean isOtherSection) {
        this.mItems = items;
        this.mTitle = "";
        mIsOtherSection = isOtherSection;
    }

    @Override
    public int compareTo(ShoppingListSection other) {
        // A section from the flag constructor has the empty title and so sorts ahead of any
        // non-empty title, e.g. "" comes before "Drills".
        return getTitle().compareTo(other.getTitle());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingListSection that = (ShoppingListSection) o;

        if (mIsOtherSection != that.mIsOtherSection) return false;
        if (!mItems.equals(that.mItems)) return false;
        return mTitle.equals(that.mTitle);
    }

    public List<ShoppingListViewItem> getItems() {
        return mItems;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        int result = mIsOtherSection ? 1 : 0;
        result = 31 * result + mItems.hashCode();
        result = 31 * result + mTitle.hashCode();
        return result;
    }

    public boolean isOtherSection() {
        return mIsOtherSection;
    }
}
