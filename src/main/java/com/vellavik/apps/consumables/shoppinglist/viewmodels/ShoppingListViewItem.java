/*
 * Wraps a stored shopping list item for display and adds a checked flag that starts true and can
 * be toggled. Items whose type is "other" read their own fields, and every other type reads the
 * Pim-prefixed fields, so most getters pick their source through isOtherItem. Equality and hash
 * code depend only on the wrapped item, while parceling carries both the item and the checked
 * flag.
 */
package com.vellavik.apps.consumables.shoppinglist.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;

public class ShoppingListViewItem implements Comparable<ShoppingListViewItem>, Parcelable {

    /**
     * Parcelable needs this to rebuild instances; it hands the parcel to the protected
     * constructor.
     */
    public static final Creator<ShoppingListViewItem> CREATOR = new Creator<ShoppingListViewItem>() {
        @Override
        public ShoppingListViewItem createFromParcel(Parcel in) {
            return new ShoppingListViewItem(in);
        }

        @Override
        public ShoppingListViewItem[] newArray(int size) {
            return new ShoppingListViewItem[size];
        }
    };
    private boolean mIsChecked;
    private ShoppingListItem mShoppingListItem;

    public ShoppingListViewItem(ShoppingListItem shoppingListItem) {
        this.mShoppingListItem = shoppingListItem;
        this.mIsChecked = true;
    }

    protected ShoppingListViewItem(Parcel in) {
        // Reads in the order writeToParcel writes: first the checked byte, then the wrapped item.
        mIsChecked = in.readByte() != 0;
        mShoppingListItem = in.readParcelable(ShoppingListItem.class.getClassLoader());
    }

    @Override
    public int compareTo(ShoppingListViewItem other) {
        return getSortKey().compareTo(other.getSortKey());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingListViewItem that = (ShoppingListViewItem) o;

        // Only the wrapped item is compared, so a checked and an unchecked wrapper around equal
        // items are equal.
        return mShoppingListItem != null
                ? mShoppingListItem.equals(that.mShoppingListItem)
                : that.mShoppingListItem == null;

    }

    public String getApplicationCategory() {
        return mShoppingListItem.getPimApplicationCategory();
    }

    public String getFirebaseImageUrl() {
        // Only other items have a value here; catalog items always give null.
        return isOtherItem()
                ? mShoppingListItem.getFirebaseImageUrl()
                : null;
    }

    public String getId() {
        // Other items are identified by their UUID and catalog items by their sales product
        // number, which is also what getProductNumber returns for them.
        return isOtherItem()
                ? mShoppingListItem.getUuid()
                : mShoppingListItem.getPimSalesProductNumber();
    }

    public String getImageUrl() {
        return isOtherItem()
                ? mShoppingListItem.getImageUrl()
                : mShoppingListItem.getPimImageUrl();
    }

    public String getProductName() {
        return isOtherItem()
                ? mShoppingListItem.getProductName()
                : mShoppingListItem.getPimProductName();
    }

    public String getProductNumber() {
        return isOtherItem()
                ? mShoppingListItem.getArticleNumber()
                : mShoppingListItem.getPimSalesProductNumber();
    }

    public int getQuantity() {
        return mShoppingListItem.getQuantity();
    }

    public String getSelfLink() {
        return mShoppingListItem.getPimSirenUrl();
    }

    public ShoppingListItem getShoppingListItem() {
        return mShoppingListItem;
    }

    public String getSubtitle() {
        return isOtherItem()
                ? mShoppingListItem.getSubtitle()
                : mShoppingListItem.getPimProductTypeName();
    }

    @Override
    public int hashCode() {
        return mShoppingListItem != null ? mShoppingListItem.hashCode() : 0;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public boolean isOtherItem() {
        // Calling equals on the literal makes a null type count as a catalog item instead of
        // throwing.
        return "other".equals(mShoppingListItem.getType());
    }

    public void toggleCheckedState() {
        mIsChecked = !mIsChecked;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsChecked ? 1 : 0));
        dest.writeParcelable(mShoppingListItem, flags);
    }

    private String getSortKey() {
        // Other items sort by product name. Catalog items sort by the Pim product name and fall
        // back to the sales product number when that name is null or empty; e.g. an empty name
        // with number 123 sorts under "123".
        if (isOtherItem()) {
            return mShoppingListItem.getProductName();
        }
        if (mShoppingListItem.getPimProductName() != null
                && !mShoppingListItem.getPimProductName().isEmpty()) {
            return mShoppingListItem.getPimProductName();
        }
        return mShoppingListItem.getPimSalesProductNumber();
    }
}
