/*
 * Contract the presenter uses to drive the inbox detail screen: title, article list, selection
 * count and button state, action buttons, delete confirmation, and closing with or without a
 * result code.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox.detail;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;

import java.util.List;

public interface InboxDetailView extends ObserveAuthStateView {
	void setSenderName(String fullName, int titleResId);

	void updateSelectedItemsCount(int selectedCount, boolean enabled);

	void setItems(List<ShoppingListViewItem> shoppingListItems);

	void finish();

	void finishWithResult(int resultCode);

	void showButtons();

	void showDeleteDialog(int titleId, int messageId, int confirmButtonId, int cancelButtonId, int requestCode, boolean cancelable);
}
