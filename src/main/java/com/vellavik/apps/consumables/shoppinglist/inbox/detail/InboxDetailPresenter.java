/*
 * Loads one inbox item, marks it as read if it is new, completes it through the service, and turns
 * its shopping list into view items with every article preselected. Later clicks change a set of
 * selected articles. updateView pushes the item, the list, the count and the buttons to whichever
 * view is attached. Copy-to-cart sends that selection to the service, and delete runs only after a
 * confirmation dialog. Each way of leaving the screen reports a result code, so the caller can
 * tell whether the item changed status, was deleted or was copied. mInboxItem stays null until
 * loading succeeds, and updateView only hides the loading indicator until then.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox.detail;

import android.content.DialogInterface;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.InboxItem;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class InboxDetailPresenter extends ObserveAuthStatePresenter<InboxDetailView> {

	/**
	 * This code is passed to the delete dialog and checked again in onDialogClick.
	 */
	static final int DIALOG_DELETE_REQUEST_CODE = 1004;

	/**
	 * The activity's caller receives these codes: 1001 when only the read status changed, 1002
	 * after a delete, 1003 after a copy.
	 */
	public static final int RESULT_CODE_STATUS_CHANGED = 1001;
	public static final int RESULT_CODE_ITEM_DELETED = 1002;
	public static final int RESULT_CODE_ITEM_COPIED = 1003;

	private final ShoppingListService mShoppingListService;
	private final int mInboxItemId;
	private InboxItem mInboxItem;
	/**
	 * Holds the underlying items, so toggling the same item twice leaves one entry or none. It is
	 * refilled with every item whenever the view items are rebuilt.
	 */
	private final Set<ShoppingListItem> mSelectedViewItems;
	private List<ShoppingListViewItem> mShoppingListViewItems;
	/**
	 * Set during loading when a "new" item is seen; onBackPressed uses it to pick the result code.
	 */
	private boolean mMarkedAsRead;

	InboxDetailPresenter(int inboxItemId, ShoppingListService shoppingListService, AuthStateService authStateService,
						 Scheduler ioScheduler, Scheduler mainThreadScheduler) {
		super(authStateService, ioScheduler, mainThreadScheduler);
		mShoppingListService = shoppingListService;
		mInboxItemId = inboxItemId;
		mSelectedViewItems = new HashSet<>();
		mMarkedAsRead = false;
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		sendToView(view -> {
			view.showLoadingIndicator(true);
			// The pipeline gets the item, marks it read if needed, and then completes it, running
			// on the io scheduler and delivering on the main thread.
			mRxHelper.manageViewDisposable(mShoppingListService.getInboxItem(mInboxItemId)
					.flatMap(inboxItem -> {
						if ("new".equals(inboxItem.getStatus())) {
							mMarkedAsRead = true;
							return mShoppingListService.markInboxItemAsRead(inboxItem.getId());
						} else {
							return Single.just(inboxItem);
						}
					})
					.flatMap(inboxItem -> mShoppingListService.completeInboxItem(inboxItem))
					.subscribeOn(mIoScheduler)
					.observeOn(mMainThreadScheduler)
					.subscribe(inboxItem -> {
								// The item is stored first because createShoppingListViewItems
								// reads mInboxItem, and updateView needs both fields.
								mInboxItem = inboxItem;
								mShoppingListViewItems = createShoppingListViewItems();
								updateView(view);
							}, throwable -> {
								Timber.d(throwable);
								// On failure mInboxItem stays null, so later updateView calls
								// never show the list or the buttons.
								getViewOrThrow().showLoadingIndicator(false);
								getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_loading_failed);
							}
					));
		});
	}

	public void onDialogClick(int result, int requestCode) {
		// A negative button, a cancel, or any other request code is ignored.
		if (requestCode == DIALOG_DELETE_REQUEST_CODE && result == DialogInterface.BUTTON_POSITIVE) {
			deleteInboxItem();
		}
	}

	@Override
	protected void onAttachView(InboxDetailView view) {
		super.onAttachView(view);
		// Re-sends the stored state to a newly attached view, for example after recreation. Before
		// loading finishes this only hides the loading indicator.
		updateView(view);
	}

	void onAddToCartClicked() {
		getViewOrThrow().showLoadingIndicator(true);
		// The selection is copied into a new list at click time, so later changes to the set do
		// not alter the list passed to the service.
		mRxHelper.manageViewDisposable(mShoppingListService.copyItemsToShoppingList(mInboxItemId, new ArrayList<>(mSelectedViewItems))
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(
						list -> {
							getViewOrThrow().trackEvent("add_inbox_items_to_cart");
							// Only success closes the screen; on failure the user stays here with
							// the selection unchanged.
							getViewOrThrow().finishWithResult(InboxDetailPresenter.RESULT_CODE_ITEM_COPIED);
						},
						throwable -> {
							Timber.d(throwable);
							getViewOrThrow().showLoadingIndicator(false);
							getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.shoppinglist_inbox_copy_to_list_failed_message);
						}));
	}

	void onBackPressed() {
		if (mMarkedAsRead) {
			getViewOrThrow().finishWithResult(RESULT_CODE_STATUS_CHANGED);
		} else {
			getViewOrThrow().finish();
		}
	}

	void onDeleteInboxItemClicked() {
		getViewOrThrow().showDeleteDialog(R.string.delete_dialog_title, R.string.delete_dialog_message, R.string.delete_dialog_ok_button, R.string.delete_dialog_abort_button, DIALOG_DELETE_REQUEST_CODE, true);
	}

	void onSelectShoppingListViewItemClicked(ShoppingListViewItem viewItem) {
		// add ignores an item that is already selected, and remove ignores one that is absent.
		// updateView then refreshes the count and the button, and it also swaps the list again.
		if (viewItem.isChecked()) {
			mSelectedViewItems.add(viewItem.getShoppingListItem());
		} else {
			mSelectedViewItems.remove(viewItem.getShoppingListItem());
		}
		updateView(getViewOrThrow());
	}

	// ===========================================================================================================================
	// PRIVATE METHODS

	private List<ShoppingListViewItem> createShoppingListViewItems() {
		// Every load starts with all articles selected; for example, 4 articles give a count of 4
		// and an enabled button.
		mSelectedViewItems.clear();
		List<ShoppingListViewItem> viewItems = new ArrayList<>();
		// A null shopping list yields an empty list with count 0, so the copy button is disabled.
		if(mInboxItem.getShoppingList() != null) {
			for (ShoppingListItem shoppingListItem : mInboxItem.getShoppingList()) {
				ShoppingListViewItem viewItem = new ShoppingListViewItem(shoppingListItem);
				viewItems.add(viewItem);
				mSelectedViewItems.add(shoppingListItem);
			}
		}
		return viewItems;
	}

	private void deleteInboxItem() {
		getViewOrThrow().showLoadingIndicator(true);
		mRxHelper.manageViewDisposable(mShoppingListService.deleteInboxItem(mInboxItemId)
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(
						() -> {
							getViewOrThrow().trackEvent("delete_inbox_items");
							getViewOrThrow().finishWithResult(RESULT_CODE_ITEM_DELETED);
						},
						throwable -> {
							Timber.d(throwable);
							getViewOrThrow().showLoadingIndicator(false);
							getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_delete_failed);
						}));
	}

	private void updateView(InboxDetailView view) {
		view.showLoadingIndicator(false);
		if (mInboxItem != null) {
			view.setSenderName(mInboxItem.getEmployeeFullName(), R.string.home_shoppinglist_inbox_detailview_title);
			view.setItems(mShoppingListViewItems);
			// The button is enabled only when at least one article is selected.
			view.updateSelectedItemsCount(mSelectedViewItems.size(), mSelectedViewItems.size() > 0);
			view.showButtons();
		}
	}
}
