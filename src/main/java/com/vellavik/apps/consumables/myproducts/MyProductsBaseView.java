/*
 * Declares what a product-list screen must provide to MyProductsBasePresenter. That covers
 * rendering sections or an empty view, opening folders, other products and Vellavik products,
 * sharing, delete and change-quantity dialogs, the sync conflict dialog, and closing itself. The
 * dialogs receive the MyProductsItem involved, so the user's answer can be applied to that item.
 */
package com.vellavik.apps.consumables.myproducts;

import android.net.Uri;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.myproducts.models.FolderFB;
import com.vellavik.apps.consumables.myproducts.models.ProductFB;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface MyProductsBaseView extends ObserveAuthStateView {

    /**
     * ThirtyInch skips this call when its arguments equal those of the previous call.
     */
    @DistinctUntilChanged
    void setItems(List<MyProductsSection> items);

    void showEmptyView(int imageResource, int titleResource, int descriptionResource);

    void hideEmptyView();

    void shareMyProduct(Uri shareUrl, int chooserTitle);

    void openContentsActivity(String folderId, String itemId, FolderFB folder);

    void openOtherAccessory(String folderId, String itemId, ProductFB productFB);

    void openVellavikAccessory(String vellavikId);

    void showDeleteDialog(int title, int selectedItems, int deleteAction, int cancelAction, MyProductsItem item);

    void finish();

    /**
     * The presenter uses this variant, with a remove button, when the item is already in the cart,
     * and the next one otherwise.
     */
    void showChangeQuantityDialog(String title, String subtitle, int description, int shoppinglistConfirmButton, int shoppinglistRemoveButton, int shoppinglistAbortButton, MyProductsItem item);

    void showChangeQuantityDialog(String title, String subtitle, int description, int shoppinglistConfirmButton, int shoppinglistAbortButton, MyProductsItem item);

    void showSyncErrorDialog(int title, int selectedItems, int forceSyncAction, int cancelSyncAction);
}
