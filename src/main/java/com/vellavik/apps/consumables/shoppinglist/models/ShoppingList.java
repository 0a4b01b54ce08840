/*
 * Holds a shopping list's server times and items for Moshi, plus a local-changes flag that is
 * transient and so is never read from or written to JSON. getContentValues turns the two times and
 * the flag into a database row but leaves the items out.
 */
package com.vellavik.apps.consumables.shoppinglist.models;

import android.content.ContentValues;

import com.squareup.moshi.Json;

import java.util.List;

public class ShoppingList {

    @Json(name = "currentTime")
    private String mCurrentTime;

    @Json(name = "updatedAt")
    private String mUpdatedAt;

    @Json(name = "shoppingList")
    private List<ShoppingListItem> mShoppingList;

    private transient boolean mHasLocalChanges;

    public ShoppingList(String currentTime, String updatedAt, List<ShoppingListItem> shoppingList) {
        mCurrentTime = currentTime;
        mUpdatedAt = updatedAt;
        mShoppingList = shoppingList;
        // The constructor that takes items always starts without local changes.
        mHasLocalChanges = false;
    }

    /**
     * Leaves the item list null, matching the fields that a row from getContentValues holds.
     */
    public ShoppingList(String currentTime, String updatedAt, boolean hasLocalChanges) {
        mCurrentTime = currentTime;
        mUpdatedAt = updatedAt;
        mHasLocalChanges = hasLocalChanges;
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("currentTime", mCurrentTime);
        values.put("updatedAt", mUpdatedAt);
        values.put("hasLocalChanges", mHasLocalChanges ? 1 : 0);
        return values;
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public List<ShoppingListItem> getShoppingList() {
        return mShoppingList;
    }

    public void setShoppingList(List<ShoppingListItem> shoppingList) {
        mShoppingList = shoppingList;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public boolean hasLocalChanges() {
        return mHasLocalChanges;
    }
}
