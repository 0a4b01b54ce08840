/*
 * JSON model of one inbox entry for Moshi, mapping six keys onto private fields. One constructor
 * takes a shopping list count and leaves the list null; the other takes the list and leaves the
 * count at 0. Equality and hashing cover all six fields with null-safe checks, and both setters
 * change fields that take part in them.
 */
package com.vellavik.apps.consumables.shoppinglist.models;

import com.squareup.moshi.Json;

import java.util.List;

public class InboxItem {

    @Json(name = "createdAt")
    private String mCreatedAt;

    @Json(name = "employeeFullName")
    private String mEmployeeFullName;

    @Json(name = "id")
    private int mId;

    @Json(name = "shoppingList")
    private List<ShoppingListItem> mShoppingList;

    @Json(name = "shoppingListCount")
    private int mShoppingListCount;

    @Json(name = "status")
    private String mStatus;

    /**
     * In the count-only form, mShoppingList stays null until setShoppingList is called.
     */
    public InboxItem(int id, String employeeFullName, String createdAt, String status, int shoppingListCount) {
        mId = id;
        mEmployeeFullName = employeeFullName;
        mCreatedAt = createdAt;
        mStatus = status;
        mShoppingListCount = shoppingListCount;
    }

    /**
     * In the list form, mShoppingListCount is not derived from the list and stays 0.
     */
    public InboxItem(int id, String employeeFullName, String createdAt, String getStatus, List<ShoppingListItem> shoppingListItems) {
        mId = id;
        mEmployeeFullName = employeeFullName;
        mCreatedAt = createdAt;
        mStatus = getStatus;
        mShoppingList = shoppingListItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an InboxItem.
        if (o == null || getClass() != o.getClass()) return false;

        InboxItem inboxItem = (InboxItem) o;

        if (mId != inboxItem.mId) return false;
        if (mShoppingListCount != inboxItem.mShoppingListCount) return false;
        if (mCreatedAt != null ? !mCreatedAt.equals(inboxItem.mCreatedAt) : inboxItem.mCreatedAt != null)
            return false;
        if (mEmployeeFullName != null ? !mEmployeeFullName.equals(inboxItem.mEmployeeFullName) : inboxItem.mEmployeeFullName != null)
            return false;
        if (mShoppingList != null ? !mShoppingList.equals(inboxItem.mShoppingList) : inboxItem.mShoppingList != null)
            return false;
        return mStatus != null ? mStatus.equals(inboxItem.mStatus) : inboxItem.mStatus == null;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getEmployeeFullName() {
        return mEmployeeFullName;
    }

    public int getId() {
        return mId;
    }

    public List<ShoppingListItem> getShoppingList() {
        return mShoppingList;
    }

    /**
     * Replacing the list changes equals and hashCode, so do it before the item goes into a
     * hash-based collection.
     */
    public void setShoppingList(List<ShoppingListItem> shoppingList) {
        mShoppingList = shoppingList;
    }

    public int getShoppingListCount() {
        return mShoppingListCount;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals in the form 31 * result + field, with 0 for nulls. For
        // example, id 7, count 0 and every other field null give 7, 217, 6727 and finally 208537.
        int result = mCreatedAt != null ? mCreatedAt.hashCode() : 0;
        result = 31 * result + (mEmployeeFullName != null ? mEmployeeFullName.hashCode() : 0);
        result = 31 * result + mId;
        result = 31 * result + (mShoppingList != null ? mShoppingList.hashCode() : 0);
        result = 31 * result + mShoppingListCount;
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        return result;
    }
}
