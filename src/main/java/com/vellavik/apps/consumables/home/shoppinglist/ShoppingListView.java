/*
 * Contract that ShoppingListPresenter uses to drive the shopping list screen, implemented by
 * ShoppingListFragment. It covers showing or hiding the empty state, setting sections, opening
 * dialogs whose button choices come back as presenter calls, and starting other screens. Text
 * arrives as string resource ids, except product names, numbers, item ids and links, which are
 * passed as plain strings.
 */
package com.vellavik.apps.consumables.home.shoppinglist;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.vellavik.apps.consumables.TiBaseView;
import com.vellavik.apps.consumables.order.OrderServiceConstants;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListSection;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;

import java.util.ArrayList;
import java.util.List;

public interface ShoppingListView extends TiBaseView {

    void hideEmptyView();

    void openPimCatalog(@StringRes final int titleResId);

    void setInboxAmount(final Integer integer);

    /**
     * Null means there is nothing to list, and the presenter then also calls showEmptyView.
     */
    void setItems(@Nullable List<ShoppingListSection> items);

    /**
     * itemId is returned with the typed quantity to changeQuantityOfItem when the user confirms.
     */
    void showChangeQuantityDialog(final String productName, final String productNumber, @StringRes final int titleResId, @StringRes final int positiveButton, @StringRes final int negativeButton, final String itemId);

    void showDeleteDialog(@StringRes final int titleResId, @StringRes final int messageResId, @StringRes final int positiveButtonResId, @StringRes final int negativeButtonResId, final ShoppingListViewItem shoppingListViewItem);

    void showEmptyView(@DrawableRes final int imageResId, @StringRes final int titleResId, @StringRes final int messageResId, @StringRes final int buttonResId);

    void showOrderWarningDialog(@StringRes final int titleRes, @StringRes final int messageRes, @StringRes final int hideRes, @StringRes final int continueRes);

    void showSyncErrorDialog(@StringRes final int titleRes, @StringRes final int messageRes, @StringRes final int positiveRes, @StringRes final int negativeRes);

    /**
     * Holds only checked entries, and the presenter never calls this with an empty list.
     */
    void startOrderCreateActivity(final ArrayList<ShoppingListViewItem> items);

    void startOtherAccessoryActivity(final ShoppingListItem shoppingListItem);

    void startOutboxActivity(final OrderServiceConstants.ORDER_SEND_TYPE sendType, final ArrayList<ShoppingListItem> shoppingListItems);

    void startProductModelActivity(final String productLink);
}
