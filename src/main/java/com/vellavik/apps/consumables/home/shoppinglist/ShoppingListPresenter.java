/*
 * Drives the shopping list screen. It listens to the locally stored list, groups its items into
 * sorted sections, and has the view show them or an empty state. Quantity changes and deletions
 * are written through ShoppingListService first; for signed-in users a server sync follows, and a
 * local-versus-server conflict opens a dialog offering upload or download. Sending depends on the
 * role set by fetchData: employees send checked items to an outbox, and every other role goes to
 * order creation, with a warning dialog first if the order service asks for one. Storage and inbox
 * subscriptions go through mRxHelper, while the sync subscription is kept in its own field and
 * disposed before each new sync and on detach.
 */
package com.vellavik.apps.consumables.home.shoppinglist;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.order.OrderServiceConstants;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListSection;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ShoppingListPresenter extends TiBasePresenter<ShoppingListView> {

    private final Scheduler mIoScheduler;
    private final Scheduler mMainThreadScheduler;
    private final OrderService mOrderService;
    private final ShoppingListService mShoppingListService;
    private final AuthStateService mAuthStateService;

    /**
     * Last list emitted by storage. It stays null until the first emission, and
     * mShoppingListSections is always derived from it.
     */
    private List<ShoppingListItem> mShoppingList;
    /**
     * Kept apart from mRxHelper so that starting a new sync can cancel one still running.
     */
    private Disposable mSyncronizeShoppingListDisposable;
    private List<ShoppingListSection> mShoppingListSections;
    private ProfileFB.Role mRole;

    ShoppingListPresenter(final ShoppingListService shoppingListService,
                          final OrderService orderService,
                          final AuthStateService authStateService,
                          final Scheduler ioScheduler,
                          final Scheduler mainThreadScheduler) {
        mShoppingListService = shoppingListService;
        mOrderService = orderService;
        mAuthStateService = authStateService;
        mIoScheduler = ioScheduler;
        mMainThreadScheduler = mainThreadScheduler;

        // Starts empty so that updateView shows the empty state until storage emits.
        mShoppingListSections = new ArrayList<>();
        mRole = ProfileFB.Role.UNKNOWN;
    }

    /**
     * Stores the role that onSendShoppingListClicked relies on. The inbox count is fetched only
     * for a signed-in purchaser. It ends with getViewOrThrow, so it must be called while a view is
     * attached.
     */
    public void fetchData(final ProfileFB.Role role) {
        if (mRole != role) {
            mRole = role;
        }

        if (mAuthStateService.isAuthorized()) {
            if (mRole == ProfileFB.Role.PURCHASER) {
                getNewInboxItemAmount();
            }
            syncronizeShoppingList();
        }

        updateView(getViewOrThrow());
    }

    public Disposable getSyncronizeShoppingListDisposable() {
        return mSyncronizeShoppingListDisposable;
    }

    /**
     * The tracking event is sent even when no item is checked, and in that case no screen opens.
     */
    public void onSendShoppingListClicked() {
        if (mRole == ProfileFB.Role.EMPLOYEE) {
            final ArrayList<ShoppingListItem> items = new ArrayList<>();
            for (final ShoppingListSection section : mShoppingListSections) {
                for (final ShoppingListViewItem item : section.getItems()) {
                    if (item.isChecked()) {
                        items.add(item.getShoppingListItem());
                    }
                }
            }
            getViewOrThrow().trackEvent("send_cart_to_purchaser");
            if (!items.isEmpty()) {
                getViewOrThrow().startOutboxActivity(OrderServiceConstants.ORDER_SEND_TYPE.EMPLOYEE, items);
            }
        } else {
            getViewOrThrow().trackEvent("start_send_cart_to_dealer");
            // The warning dialog's answer comes back through handleOrderWarningDialogClick, which
            // then calls startOrderCreateActivity.
            if (mOrderService.shouldShowWarningDialog()) {
                getViewOrThrow().showOrderWarningDialog(R.string.order_warning_dialog_title, R.string.order_warning_dialog_message, R.string.order_warning_dialog_hide_message_button, R.string.order_warning_dialog_continue_button);
            } else {
                startOrderCreateActivity();
            }
        }
    }

    @Override
    protected void onAttachView(@NonNull final ShoppingListView view) {
        super.onAttachView(view);
        subscribeToShoppingListChanges();
        updateView(view);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Disposing the sync here keeps its error callback, which calls getViewOrThrow, from
        // running without a view.
        unsubscribeFromShoppingListSync();
    }

    @SuppressWarnings("MagicNumber")
    void changeQuantityOfItem(final String itemId, final String quantity) {
        final int newQuantity;
        try {
            newQuantity = Integer.parseInt(quantity);
            if (newQuantity == 0) { return; }
        } catch (final NumberFormatException e) {
            Timber.d(e);
            return;
        }
        // Both branches write locally; signed-in users also push the change to the server.
        if (mAuthStateService.isAuthorized()) {
            mShoppingListService.changeQuantityOfItem(itemId, newQuantity);
            syncronizeShoppingList();
        } else {
            mShoppingListService.changeQuantityOfItem(itemId, newQuantity);
        }
        getViewOrThrow().trackEvent("add_to_cart", TrackingPair.of("quantity", newQuantity), TrackingPair.of("item_id", itemId));
    }

    void deleteItem(final ShoppingListViewItem shoppingListViewItem) {
        if (mAuthStateService.isAuthorized()) {
            mShoppingListService.removeShoppingListItemFromStorage(shoppingListViewItem.getId());
            syncronizeShoppingList();
        } else {
            mShoppingListService.removeShoppingListItemFromStorage(shoppingListViewItem.getId());
        }
        // Custom items are tracked with the fixed id "custom_product" instead of a product number.
        getViewOrThrow().trackEvent("remove_from_cart", TrackingPair.of("item_id", shoppingListViewItem.isOtherItem() ? "custom_product" : shoppingListViewItem.getProductNumber()));
    }

    /**
     * Download and upload only log completion or errors and do not update the view themselves.
     */
    void downloadShoppingList() {
        mRxHelper.manageViewDisposable(mShoppingListService.downloadShoppingList()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(aVoid -> Timber.d("Download shoppinglist completed"), Timber::d));
    }

    /**
     * BUTTON_POSITIVE is the hide button set in showOrderWarningDialog, so only that button
     * suppresses the warning, and either button continues to order creation.
     */
    void handleOrderWarningDialogClick(final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mOrderService.suppressWarningDialog();
        }
        startOrderCreateActivity();
    }

    void onChangeQuantityOfItemClicked(final ShoppingListViewItem shoppingListViewItem) {
        getViewOrThrow().showChangeQuantityDialog(shoppingListViewItem.getProductName(),
                shoppingListViewItem.getSubtitle(),
                R.string.shoppinglist_change_quantity_dialog_description,
                R.string.shoppinglist_confirm_button,
                R.string.shoppinglist_abort_button,
                shoppingListViewItem.getId()
        );
    }

    void onDeleteItemClicked(final ShoppingListViewItem shoppingListViewItem) {
        getViewOrThrow().showDeleteDialog(R.string.delete_dialog_title,
                R.string.delete_dialog_message,
                R.string.delete_dialog_ok_button,
                R.string.delete_dialog_abort_button,
                shoppingListViewItem
        );
    }

    void onFindProductsClicked() {
        getViewOrThrow().trackEvent("open_vellavik_catalog");
        getViewOrThrow().openPimCatalog(R.string.pim_catalog_title);
    }

    /**
     * Custom items open the accessory screen with their underlying item, and catalog items open
     * the product model screen through their self link.
     */
    void onShoppingListViewItemClicked(final ShoppingListViewItem shoppingListViewItem) {

        final HashMap<String, Object> trackingParams = new HashMap<>();
        final String productNumber = shoppingListViewItem.getProductNumber();
        trackingParams.put("item_id", productNumber == null ? "" : productNumber);

        if (shoppingListViewItem.isOtherItem()) {
            getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "custom_product"));
            getViewOrThrow().startOtherAccessoryActivity(shoppingListViewItem.getShoppingListItem());
        } else {
            getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "supply_model"));
            getViewOrThrow().startProductModelActivity(shoppingListViewItem.getSelfLink());
        }
    }

    void uploadShoppingList() {
        mRxHelper.manageViewDisposable(mShoppingListService.uploadShoppingList()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(aVoid -> Timber.d("Shoppinglist upload succeeded"), Timber::d));
    }

    /**
     * Requires mShoppingList to be non-null, so it runs only after a storage emission. Example:
     * item A is custom, B and C have category "x", and D has category "y". This gives a custom
     * section [A] flagged true, a section "x" [B, C] and a section "y" [D]. The final sort sets
     * their order, so HashMap iteration order does not matter.
     */
    private List<ShoppingListSection> getItemsSections() {
        final List<ShoppingListSection> shoppingListSections = new ArrayList<>();

        final List<ShoppingListViewItem> otherItems = new ArrayList<>();
        final Map<String, List<ShoppingListViewItem>> categorizedItems = new HashMap<>();

        for (final ShoppingListItem item : mShoppingList) {
            final ShoppingListViewItem viewItem = new ShoppingListViewItem(item);
            if (viewItem.isOtherItem()) {
                otherItems.add(viewItem);
                continue;
            }

            final String category = viewItem.getApplicationCategory();
            if (categorizedItems.containsKey(category)) {
                categorizedItems.get(category).add(viewItem);
            } else {
                categorizedItems.put(category, new ArrayList<>());
                categorizedItems.get(category).add(viewItem);
            }
        }

        if (!otherItems.isEmpty()) {
            Collections.sort(otherItems);
            shoppingListSections.add(new ShoppingListSection(otherItems, true));
        }

        if (!categorizedItems.isEmpty()) {
            for (final List<ShoppingListViewItem> item : categorizedItems.values()) {
                Collections.sort(item);
                // Every category list gets at least one item when it is created, so get(0) always
                // exists and supplies the section title.
                shoppingListSections.add(new ShoppingListSection(item, item.get(0).getApplicationCategory()));
            }
        }

        Collections.sort(shoppingListSections);
        return shoppingListSections;
    }

    /**
     * The count is passed through the view to HomeActivity's presenter.
     */
    private void getNewInboxItemAmount() {
        mRxHelper.manageViewDisposable(mShoppingListService.getNewInboxItemAmount()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe((inboxAmount) -> getViewOrThrow().setInboxAmount(inboxAmount), Timber::d));
    }

    /**
     * Collects the checked items across all sections; when none are checked, nothing opens.
     */
    private void startOrderCreateActivity() {
        final ArrayList<ShoppingListViewItem> items = new ArrayList<>();
        for (final ShoppingListSection section : mShoppingListSections) {
            for (final ShoppingListViewItem item : section.getItems()) {
                if (item.isChecked()) {
                    items.add(item);
                }
            }
        }
        if (!items.isEmpty()) {
            getViewOrThrow().startOrderCreateActivity(items);
        }
    }

    /**
     * Sections are rebuilt only when the emitted list differs by equals from the stored one, but
     * the view is redrawn on every emission.
     */
    private void subscribeToShoppingListChanges() {
        mRxHelper.manageViewDisposable(mShoppingListService.getShoppingListFromStorage()
                .observeOn(mMainThreadScheduler)
                .subscribe(shoppingList -> {
                    if (!shoppingList.equals(mShoppingList)) {
                        mShoppingList = shoppingList;
                        mShoppingListSections = getItemsSections();
                    }
                    updateView(getViewOrThrow());
                }, Timber::d));
    }

    /**
     * Cancels any earlier sync first, so at most one sync subscription is live. Success is only
     * logged.
     */
    private void syncronizeShoppingList() {
        unsubscribeFromShoppingListSync();
        mSyncronizeShoppingListDisposable = mShoppingListService
                .syncShoppingListWithServer()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(
                        aVoid -> Timber.d("syncronizeShoppingList %s", aVoid),
                        throwable -> syncError(throwable));
    }

    private void syncError(final Throwable t) {
        Timber.d(t);
        // Only an error with exactly this message opens the conflict dialog; any other error is
        // only logged.
        if ("shoppinglist has local and server changes".equals(t.getMessage())) {
            getViewOrThrow().showSyncErrorDialog(R.string.shoppinglist_sync_error_title,
                    R.string.shoppinglist_sync_error_message,
                    R.string.shoppinglist_sync_positive_button,
                    R.string.shoppinglist_sync_negative_button);
        }
    }


    private void unsubscribeFromShoppingListSync() {
        if (mSyncronizeShoppingListDisposable != null) {
            if (!mSyncronizeShoppingListDisposable.isDisposed()) {
                mSyncronizeShoppingListDisposable.dispose();
            }
        }
    }

    private void updateView(final ShoppingListView view) {
        // With no sections the adapter gets null and the empty state is shown; otherwise the empty
        // view is hidden before the sections are set.
        if (mShoppingListSections.isEmpty()) {
            view.setItems(null);
            view.showEmptyView(R.drawable.ic_shopping_list,
                    R.string.home_shoppinglist_empty_title,
                    R.string.home_shoppinglist_empty_message,
                    R.string.home_shoppinglist_empty_button_title
            );

        } else {
            view.hideEmptyView();
            view.setItems(mShoppingListSections);
        }
    }


}
