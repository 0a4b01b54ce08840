/*
 * Holds the presenter logic shared by product-list screens. It keeps the sections to show and
 * turns item actions into navigation, sharing, deletion and shopping-list changes, reporting each
 * one as an analytics event through the view. Shopping-list changes are written locally through
 * ShoppingListService; for authorized users a server sync follows. Only one sync subscription is
 * held at a time: each new sync replaces the previous one, and it is disposed when the view
 * detaches. Subclasses fill mMyProductsSections and call updateView, which renders them or the
 * empty view configured in the constructor.
 */
package com.vellavik.apps.consumables.myproducts;

import android.net.Uri;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.services.UrlService;
import com.vellavik.apps.consumables.tracking.TrackingPair;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("Convert2Lambda")
public abstract class MyProductsBasePresenter<T extends MyProductsBaseView> extends ObserveAuthStatePresenter<T> {
    protected final MyProductsService mMyProductsService;
    protected final ShoppingListService mShoppingListService;
    private final int mEmptyViewImageRes;
    private final int mEmptyViewTitleRes;
    private final int mEmptyViewMessageRes;
    /**
     * The single running server sync. synchronizeShoppingList disposes the previous one before
     * storing a new one, so only the newest sync's callbacks reach the view.
     */
    private Disposable mSyncronizeShoppingListDisposable;
    /**
     * Starts empty, which makes updateView show the empty view. Subclasses fill it, and
     * add-all-to-cart reads every section.
     */
    protected List<MyProductsSection> mMyProductsSections;
    /**
     * The folder this screen shows. It is passed along when navigating, and deleteItem uses it as
     * the target for folder and Vellavik product deletes.
     */
    protected final String mFolderId;
    protected final UrlService mUrlService;

    protected MyProductsBasePresenter(boolean isAuthorizationRequired, AuthStateService authStateService, MyProductsService myProductsService, ShoppingListService shoppingListService, UrlService urlService,
                                   Scheduler ioScheduler, Scheduler mainThreadScheduler,
                                   int emptyViewImageRes, int emptyViewTitleRes, int emptyViewMessageRes,
                                   String folderId) {
        super(isAuthorizationRequired, authStateService, ioScheduler, mainThreadScheduler);
        mMyProductsService = myProductsService;
        mShoppingListService = shoppingListService;
        mEmptyViewImageRes = emptyViewImageRes;
        mEmptyViewTitleRes = emptyViewTitleRes;
        mEmptyViewMessageRes = emptyViewMessageRes;
        mFolderId = folderId;
        mMyProductsSections = new ArrayList<>();
        mUrlService = urlService;
    }

    public void onAddAllProductsToCartClicked() {
        List<ShoppingListItem> itemsToAdd = new ArrayList<>();
        // Every product gets quantity 1, so the cart receives one of each product across all
        // sections. Folder items are skipped.
        int quantity = 1;
        for (MyProductsSection section : mMyProductsSections) {
            for (MyProductsItem item : section.getItems()) {
                if (item.isFolder()) {
                    continue;
                }
                if (item.isOtherProduct()) {
                    itemsToAdd.add(ShoppingListItem.createOtherShoppingListItem(item.getId(), item.getSalesProductNumber(), item.getTitle(), item.getSubtitle(), null, null, null, quantity, item.getImageUrl()));
                } else {
                    itemsToAdd.add(ShoppingListItem.createVellavikShoppingListItem(item.getSalesProductNumber(), item.getTitle(), item.getSubtitle(), item.getImageUrl(), item.getVellavikCategory(), item.getVellavikId(), quantity));
                }
                // Each added product is tracked on its own. Other products report "custom_product"
                // as their item id instead of a sales product number.
                final TrackingPair<Integer> quantityPair = TrackingPair.of(FirebaseAnalytics.Param.QUANTITY, quantity);
                final TrackingPair<String> itemIdPair = TrackingPair.of(FirebaseAnalytics.Param.ITEM_ID, item.isOtherProduct() ? "custom_product" : item.getSalesProductNumber());
                getViewOrThrow().trackEvent(FirebaseAnalytics.Event.ADD_TO_CART, quantityPair, itemIdPair);
            }
        }
        // This summary event fires even when no product was collected.
        getViewOrThrow().trackEvent("add_all_to_cart_whishlist");
        // The cart is only touched when something was collected. For a user who is not authorized,
        // the items stay local with no sync.
        if (itemsToAdd.isEmpty() == false) {
            mShoppingListService.addItemsToShoppingList(itemsToAdd);
            if (mAuthStateService.isAuthorized()) {
                synchronizeShoppingList();
            }
        }
    }

    public void onAddProductToCartClicked(MyProductsItem item) {

        // Other products are keyed in the cart by their id, Vellavik products by sales product
        // number; every cart method must use the same key.
        String cartid = item.isOtherProduct() ? item.getId() : item.getSalesProductNumber();
        // blockingFirst waits on the calling thread for the stored quantity. A positive value
        // means the item is already in the cart, so the dialog variant with a remove button is
        // shown; otherwise only confirm and abort are offered.
        final int cartItemQuantity = mShoppingListService.getShoppingListItemQuantityFromStorage(cartid).blockingFirst();
        if (cartItemQuantity > 0) {
            getViewOrThrow().showChangeQuantityDialog(
                    item.getTitle(), item.getSubtitle(),
                    R.string.shoppinglist_change_quantity_dialog_description,
                    R.string.shoppinglist_confirm_button,
                    R.string.shoppinglist_remove_button,
                    R.string.shoppinglist_abort_button,
                    item);
        } else {
            getViewOrThrow().showChangeQuantityDialog(
                    item.getTitle(), item.getSubtitle(),
                    R.string.shoppinglist_change_quantity_dialog_description,
                    R.string.shoppinglist_confirm_button,
                    R.string.shoppinglist_abort_button,
                    item);
        }
    }

    public void changeQuantityOfItemInCart(String quantityString, MyProductsItem item) {
        int quantity;
        try {
            // Input that is not a number, such as "" or "2a", is logged and ignored. "0" is
            // ignored too, so removing an item goes through removeItemFromCart rather than a zero
            // quantity.
            quantity = Integer.parseInt(quantityString);
        } catch (NumberFormatException exception) {
            Timber.d(exception);
            return;
        }

        if (quantity == 0) {
            return;
        }

        String cartid;
        if (item.isOtherProduct()) {
            cartid = item.getId();
        } else {
            cartid = item.getSalesProductNumber();
        }

        // Items already in the cart go through changeQuantityOfItem. Only authorized users see the
        // loading indicator, and the sync callbacks hide it again.
        final int cartItemQuantity = mShoppingListService.getShoppingListItemQuantityFromStorage(cartid).blockingFirst();
        if (cartItemQuantity > 0) {
            if (mAuthStateService.isAuthorized()) {
                getViewOrThrow().showLoadingIndicator(true);
                mShoppingListService.changeQuantityOfItem(cartid, quantity);
                synchronizeShoppingList();
            } else {
                mShoppingListService.changeQuantityOfItem(cartid, quantity);
            }
        } else {
            // New cart entries are built as in onAddProductToCartClicked's add-all counterpart,
            // but with the quantity the user entered.
            ShoppingListItem itemToAdd;
            if (item.isOtherProduct()) {
                itemToAdd = ShoppingListItem.createOtherShoppingListItem(item.getId(), item.getSalesProductNumber(), item.getTitle(), item.getSubtitle(), null, null, null, quantity, item.getImageUrl());
            } else {
                itemToAdd = ShoppingListItem.createVellavikShoppingListItem(item.getSalesProductNumber(), item.getTitle(), item.getSubtitle(), item.getImageUrl(), item.getVellavikCategory(), item.getVellavikId(), quantity);
            }
            mShoppingListService.addItemToShoppingList(itemToAdd);
            if (mAuthStateService.isAuthorized()) {
                synchronizeShoppingList();
            }
        }
        {
            // Tracked with the entered quantity whether the entry was updated or newly added.
            final TrackingPair<Integer> quantityPair = TrackingPair.of(FirebaseAnalytics.Param.QUANTITY, quantity);
            final TrackingPair<String> itemIdPair = TrackingPair.of(FirebaseAnalytics.Param.ITEM_ID, item.isOtherProduct() ? "custom_product" : item.getSalesProductNumber());
            getViewOrThrow().trackEvent(FirebaseAnalytics.Event.ADD_TO_CART, quantityPair, itemIdPair);
        }
    }

    public void removeItemFromCart(MyProductsItem item) {
        String cartid;
        if (item.isOtherProduct()) {
            cartid = item.getId();
        } else {
            cartid = item.getSalesProductNumber();
        }
        // The local removal happens in both branches; only authorized users also push it to the
        // server.
        if (mAuthStateService.isAuthorized()) {
            mShoppingListService.removeShoppingListItemFromStorage(cartid);
            synchronizeShoppingList();
        } else {
            mShoppingListService.removeShoppingListItemFromStorage(cartid);
        }
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Disposing the sync here stops its callbacks from calling getViewOrThrow after the view
        // has gone.
        unsubscribeFromShoppingListSync();
    }

    public void downloadShoppingList() {
        // Success and failure are only logged; nothing is shown to the user.
        mRxHelper.manageViewDisposable(mShoppingListService.downloadShoppingList()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(aBoolean -> Timber.d("Download shoppinglist completed"), Timber::d));
    }

    public void uploadShoppingList() {
        mRxHelper.manageViewDisposable(mShoppingListService.uploadShoppingList()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(aBoolean -> Timber.d("Shoppinglist upload succeeded"), Timber::d));
    }

    private void synchronizeShoppingList() {
        // Any sync still running is cancelled, so an older result cannot hide the indicator while
        // a newer sync is under way.
        unsubscribeFromShoppingListSync();
        mSyncronizeShoppingListDisposable = mShoppingListService.syncShoppingListWithServer()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(aBoolean -> {
                            Timber.d("syncronizeShoppingList %s", aBoolean);
                            getViewOrThrow().showLoadingIndicator(false);
                        },
                        throwable -> {
                            Timber.d(throwable);
                            getViewOrThrow().showLoadingIndicator(false);
                            // Only this exact message opens the conflict dialog; any other failure
                            // just hides the indicator. Because the match is literal, a different
                            // message text from the service would skip the dialog.
                            if ("shoppinglist has local and server changes".equals(throwable.getMessage())) {
                                getViewOrThrow().showSyncErrorDialog(R.string.shoppinglist_sync_error_title, R.string.shoppinglist_sync_error_message, R.string.shoppinglist_sync_positive_button, R.string.shoppinglist_sync_negative_button);
                            }

                        });
    }

    protected void showErrorMessage(int errorMessage) {
        // Uses ThirtyInch's sendToView rather than getViewOrThrow, so it can be called from async
        // callbacks without requiring an attached view at that moment.
        sendToView(view -> {
            view.showLoadingIndicator(false);
            view.showErrorMessage(R.string.generic_error_title, errorMessage);
        });
    }

    public Disposable getSyncronizeShoppingListDisposable() {
        return mSyncronizeShoppingListDisposable;
    }

    private void unsubscribeFromShoppingListSync() {
        // The field is null until the first sync starts.
        if (null != mSyncronizeShoppingListDisposable && false == mSyncronizeShoppingListDisposable.isDisposed()) {
            mSyncronizeShoppingListDisposable.dispose();
        }
    }

    public void onShareProductClicked(String title) {
        // The title serves both as the input for the share URL and as the tracked item id.
        final Uri shareUrl = mUrlService.getProductShareUrl(title);

        final TrackingPair<String> itemIdPair = TrackingPair.of(FirebaseAnalytics.Param.ITEM_ID, title);
        final TrackingPair<String> contentType = TrackingPair.of(FirebaseAnalytics.Param.CONTENT_TYPE, "supply_model");
        getViewOrThrow().trackEvent(FirebaseAnalytics.Event.SHARE, itemIdPair, contentType);
        getViewOrThrow().shareMyProduct(shareUrl, R.string.action_share_supplymodel_chooser_title);
    }

    /**
     * Folders and other products are tracked with an empty item id; only Vellavik products report
     * their sales product number.
     */
    public void onProductItemClicked(MyProductsItem item) {
        TrackingPair<String> contentType = null;
        TrackingPair<String> itemId = null;
        // Folders are checked first, so an item flagged as both a folder and an other product
        // opens as a folder.
        if (item.isFolder()) {
            contentType = TrackingPair.of(FirebaseAnalytics.Param.CONTENT_TYPE, "folder");
            itemId = TrackingPair.of(FirebaseAnalytics.Param.ITEM_ID, "");
            getViewOrThrow().openContentsActivity(mFolderId, item.getId(), item.getFolderFB());
        } else if (item.isOtherProduct()) {
            contentType = TrackingPair.of(FirebaseAnalytics.Param.CONTENT_TYPE, "custom_product");
            itemId = TrackingPair.of(FirebaseAnalytics.Param.ITEM_ID, "");
            getViewOrThrow().openOtherAccessory(mFolderId, item.getId(), item.getProductFB());
        } else {
            contentType = TrackingPair.of(FirebaseAnalytics.Param.CONTENT_TYPE, "supply_model");
            itemId = TrackingPair.of(FirebaseAnalytics.Param.ITEM_ID, item.getSalesProductNumber());
            getViewOrThrow().openVellavikAccessory(item.getVellavikId());
        }
        getViewOrThrow().trackEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentType, itemId);
    }

    public void onDeleteProductClicked(MyProductsItem item) {
        // Tapped folders get no delete dialog. Deleting a folder goes through deleteItem(null),
        // which removes the screen's own folder.
        if (!item.isFolder()) {
            getViewOrThrow().showDeleteDialog(R.string.delete_dialog_title, R.string.delete_dialog_message,
                    R.string.delete_dialog_ok_button, R.string.delete_dialog_abort_button, item);
        }
    }

    public void deleteItem(MyProductsItem item) {
        if (item == null) {
            // no item given: delete the whole folder
            getViewOrThrow().showLoadingIndicator(true);
            // On success the screen finishes because the folder it shows has been deleted. The
            // loading indicator is not reset on that path.
            mRxHelper.manageDisposable(mMyProductsService.deleteFolder(mFolderId)
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(() -> {
                        Timber.d("delete sucess");
                        sendToView(view -> view.trackEvent("delete_folder"));
                        sendToView(T::finish);
                    }, throwable -> {
                        Timber.d("delete failed");
                        showErrorMessage(R.string.generic_error_message_delete_failed);
                    })
            );
        } else if (item.isOtherProduct()) {
            getViewOrThrow().showLoadingIndicator(true);
            // Other products are deleted by id together with their image URL, with no folder
            // involved.
            mRxHelper.manageDisposable(mMyProductsService.deleteOtherProduct(item.getId(), item.getImageUrl())
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(() -> {
                        Timber.d("Delete other product succeeded");
                        sendToView(view -> view.showLoadingIndicator(false));
                    }, throwable -> {
                        Timber.d("Delete other product failed");
                        showErrorMessage(R.string.generic_error_message_delete_failed);
                    })
            );
        } else if (!item.isFolder()) {
            getViewOrThrow().showLoadingIndicator(true);
            mRxHelper.manageDisposable(mMyProductsService.deleteVellavikProduct(mFolderId, item.getId())
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(() -> {
                        Timber.d("Delete vellavik product succeeded");
                        sendToView( view -> {
                                view.trackEvent("remove_from_wishlist", TrackingPair.of(FirebaseAnalytics.Param.ITEM_ID, item.getSalesProductNumber()));
                                view.showLoadingIndicator(false);
                        });
                    }, throwable -> {
                        Timber.d("Delete vellavik product failed");
                        showErrorMessage(R.string.generic_error_message_delete_failed);
                    })
            );
        }
    }

    protected void updateView(T view) {
        // When there are no sections, the list is cleared with null and the empty view appears
        // with the constructor's resources. Otherwise the empty view is hidden before the sections
        // are set.
        if (mMyProductsSections.isEmpty()) {
            view.setItems(null);
            view.showEmptyView(mEmptyViewImageRes, mEmptyViewTitleRes, mEmptyViewMessageRes);
        } else {
            view.hideEmptyView();
            view.setItems(mMyProductsSections);
        }
    }
}
