/*
 * Declares the shopping-list storage operations: writing items, removing them, replacing the whole
 * list and updating its metadata. Items and the quantity of a single item are read back as
 * Flowables, while the metadata comes back as a plain return value.
 */
package com.vellavik.apps.consumables.shoppinglist.storage;

import com.vellavik.apps.consumables.shoppinglist.models.ShoppingList;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;

import io.reactivex.Flowable;

import java.util.List;

public interface ShoppingListStorage {
	void addItemToShoppingList(ShoppingListItem newItem);
	void addItemsToShoppingList(List<ShoppingListItem> newItems);
	void changeQuantityOfItem(String itemId, int newQuantity);
	void clearDatabase();
	Flowable<List<ShoppingListItem>> getShoppingListFromStorage();
	Flowable<Integer> getShoppingListItemQuantityFromStorage(String itemId);
	/**
	 * Returns a value directly rather than a stream, so each call reads the metadata once.
	 */
	ShoppingList getShoppingListMetaDataFromStorage();
	void removeVellavikProductsFromStorage();
	void removeShoppingListItemFromStorage(String itemId);
	void removeShoppingListItemsFromStorage(List<ShoppingListItem> itemsToRemove);
	void saveShoppingListInStorage(ShoppingList remoteShoppingList);
	void updateImageDataOfItems(List<ShoppingListItem> itemsToUpdate);
	void updateShoppingListMetaDataInStorage(ShoppingList shoppingListMetaData);
}
