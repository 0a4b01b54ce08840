/*
 * Shows the user's shopping-list inbox as up to three date sections and handles the screen's edit,
 * delete and copy actions. Each load or change goes through ShoppingListService on the io
 * scheduler, and results come back on the main thread scheduler. The returned items are rebuilt by
 * convertToInboxSections and pushed to the view by updateView. mViewItemsSections holds the last
 * built list and is null until the first load succeeds. mSelectedInboxItemIds collects the ids
 * checked in edit mode and is emptied on every rebuild. mEditMode is turned on by the edit action
 * and turned off only when a rebuilt list is empty.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox;

import android.content.DialogInterface;

import androidx.annotation.StringRes;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.inbox.detail.InboxDetailPresenter;
import com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels.InboxSection;
import com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels.InboxViewItem;
import com.vellavik.apps.consumables.shoppinglist.models.InboxItem;
import com.vellavik.apps.consumables.utils.DateHelper;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.threeten.bp.format.DateTimeParseException;

import timber.log.Timber;

public class InboxOverviewPresenter extends ObserveAuthStatePresenter<InboxOverviewView> {

    /**
     * Request codes that tell the delete dialog's callback apart from the detail screen's result,
     * matched in onDialogClick and onActivityResult.
     */
    static final int DIALOG_DELETE_REQUEST_CODE = 1001;
    static final int OPEN_INBOX_ITEM_DETAILS_REQUEST_CODE = 1002;

    /**
     * Null means nothing has loaded yet, and updateView then only hides the loading indicator; an
     * empty list means the inbox has no items.
     */
    private List<InboxSection> mViewItemsSections;
    /**
     * A set, so checking the same item twice stores its id once; the ids are copied into a new
     * list before each service call.
     */
    private final Set<Integer> mSelectedInboxItemIds;
    private final ShoppingListService mShoppingListService;
    private boolean mEditMode;

    InboxOverviewPresenter(final ShoppingListService shoppingListService, final AuthStateService authStateService,
                           final Scheduler ioScheduler, final Scheduler mainThreadScheduler) {
        super(authStateService, ioScheduler, mainThreadScheduler);
        mShoppingListService = shoppingListService;
        mSelectedInboxItemIds = new HashSet<>();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every create starts a fresh load, so the list is never shown from a state kept from an
        // earlier instance.
        sendToView(this::loadInbox);
    }

    public void onActivityResult(final int requestCode, final int resultCode) {
        if (requestCode == OPEN_INBOX_ITEM_DETAILS_REQUEST_CODE) {
            // result codes of the detail screen after which the inbox is reloaded
            switch (resultCode) {
                case InboxDetailPresenter.RESULT_CODE_STATUS_CHANGED:
                // Any other result code from the detail screen leaves the current list as it is,
                // without a reload.
                case InboxDetailPresenter.RESULT_CODE_ITEM_DELETED:
                case InboxDetailPresenter.RESULT_CODE_ITEM_COPIED:
                    sendToView(this::loadInbox);
                    break;

                default:
                    break;
            }
        }
    }

    public void onDialogClick(int result, int requestCode) {
        if (requestCode == DIALOG_DELETE_REQUEST_CODE) {
            // Only the positive button of the delete dialog deletes; a negative button or a
            // dismissal does nothing.
            if (result == DialogInterface.BUTTON_POSITIVE) {
                deleteItems();
            }
        }
    }

    public void onOptionsItemSelected(int menuItem) {
        switch (menuItem) {
            case R.id.action_save:
                onAddToOwnShoppingListClicked();
                break;

            case R.id.action_edit:
                onEditClicked();
                break;

            case R.id.action_delete:
                onDeleteItemsClicked();
                break;

            default:
                break;
        }
    }

    public void onOptionsMenuCreated() {
        sendToView(view -> {
            // With nothing loaded or an empty inbox there is nothing to edit or act on, so the
            // toolbar actions are hidden.
            if (mViewItemsSections == null || mViewItemsSections.isEmpty()) {
                view.hideToolbarActions();
            } else {
                view.setupToolbarActions(mEditMode);
            }
        });
    }

    @Override
    protected void onAttachView(final InboxOverviewView view) {
        super.onAttachView(view);
        // Re-renders the kept state on every attach; before the first load this only hides the
        // loading indicator.
        updateView(view);
    }

    /**
     * Called after the adapter has already toggled the item's checked flag, so isChecked here is
     * the new state.
     */
    void onInboxViewItemCheckStateChanged(final InboxViewItem item) {
        if (item.isChecked()) {
            mSelectedInboxItemIds.add(item.getId());
        } else {
            mSelectedInboxItemIds.remove(item.getId());
        }
    }

    void onInboxViewItemClicked(final InboxViewItem item) {
        getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "inbox_item"));
        // Passes the request code so the reload rules in onActivityResult apply when the detail
        // screen returns.
        getViewOrThrow().startDetailActivity(item.getId(), OPEN_INBOX_ITEM_DETAILS_REQUEST_CODE);
    }

    private List<InboxSection> convertToInboxSections(final List<InboxItem> items) {
        // Ids from the previous list are dropped, so each rebuild starts with no selection.
        mSelectedInboxItemIds.clear();
        List<InboxSection> allSections = new ArrayList<>();

        // No items gives an empty list, which updateView shows as the empty view and which also
        // ends edit mode.
        if (items.isEmpty()) {
            return allSections;
        }

        List<InboxViewItem> cardItemsThisWeek = new ArrayList<>();
        List<InboxViewItem> cardItemsPreviousWeek = new ArrayList<>();
        List<InboxViewItem> cardItemsLongTime = new ArrayList<>();

        InboxSection sectionThisWeek = new InboxSection(cardItemsThisWeek, 0,
                R.string.home_shoppinglist_inbox_section_header_this_week);
        InboxSection sectionPreviousWeek = new InboxSection(cardItemsPreviousWeek, 1,
                R.string.home_shoppinglist_inbox_section_header_previous_week);
        InboxSection sectionLongTime = new InboxSection(cardItemsLongTime, 2,
                R.string.home_shoppinglist_inbox_section_header_in_the_past);

        for (InboxItem item : items) {
            String timestamp = item.getCreatedAt();

            try {
                // Buckets by whole weeks: 0 goes to this week, 1 to the previous week, and 2 or
                // more, for example 5, to the past section.
                long weeksSince = DateHelper.getWeeksSinceTimeStamp(timestamp);

                if (weeksSince < 1) {
                    cardItemsThisWeek.add(new InboxViewItem(item));
                } else if (weeksSince < 2) {
                    cardItemsPreviousWeek.add(new InboxViewItem(item));
                } else {
                    cardItemsLongTime.add(new InboxViewItem(item));
                }
            } catch (DateTimeParseException e) {
                // An item whose timestamp cannot be parsed is logged and left out of every section
                // rather than failing the whole load.
                Timber.d(e);
            }
        }

        // Empty sections are left out, so the list holds zero to three sections, and each included
        // section's items are sorted first.
        if (!sectionThisWeek.getItems().isEmpty()) {
            Collections.sort(cardItemsThisWeek);
            allSections.add(sectionThisWeek);
        }

        if (!sectionPreviousWeek.getItems().isEmpty()) {
            Collections.sort(cardItemsPreviousWeek);
            allSections.add(sectionPreviousWeek);
        }

        if (!sectionLongTime.getItems().isEmpty()) {
            Collections.sort(cardItemsLongTime);
            allSections.add(sectionLongTime);
        }

        // Orders the sections by InboxSection's own natural ordering.
        Collections.sort(allSections);

        return allSections;
    }

    private void deleteItems() {

        if (!mSelectedInboxItemIds.isEmpty()) {
            getViewOrThrow().showLoadingIndicator(true);
            // The inbox is fetched again only after the delete completes, so the rebuilt list no
            // longer holds the deleted items.
            mRxHelper.manageViewDisposable(mShoppingListService.deleteInboxItems(new ArrayList<>(mSelectedInboxItemIds))
                .andThen(mShoppingListService.getInbox())
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(items -> {
                    getViewOrThrow().trackEvent("delete_inbox_items");
                    mViewItemsSections = convertToInboxSections(items);
                    updateView(getViewOrThrow());
                    // When the delete emptied the inbox, the menu is invalidated so
                    // onOptionsMenuCreated sees the empty list and hides the actions.
                    if (mViewItemsSections == null || mViewItemsSections.isEmpty()) {
                        getViewOrThrow().invalidateOptionsMenu();
                    }
                }, error -> {
                    Timber.d(error);
                    showErrorMessage(getViewOrThrow(), R.string.generic_error_title, R.string.generic_error_message_delete_failed);
                }));
        }
    }

    /**
     * Runs on every create and after detail results; the loading indicator is cleared by
     * updateView on success, and by showErrorMessage after an error.
     */
    private void loadInbox(final InboxOverviewView view) {
        view.showLoadingIndicator(true);
        mRxHelper.manageViewDisposable(mShoppingListService.getInbox()
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(items -> {
                mViewItemsSections = convertToInboxSections(items);
                updateView(getViewOrThrow());
                // Invalidated after every load so the toolbar matches the new list, whether that
                // list is empty or not.
                getViewOrThrow().invalidateOptionsMenu();
            }, error -> {
                Timber.d(error);
                showErrorMessage(getViewOrThrow(), R.string.generic_error_title, R.string.generic_error_message_loading_failed);
            }));
    }

    private void onAddToOwnShoppingListClicked() {
        // With nothing selected the action does nothing, and no loading indicator is shown.
        if (!mSelectedInboxItemIds.isEmpty()) {
            getViewOrThrow().showLoadingIndicator(true);

            mRxHelper.manageViewDisposable(mShoppingListService.copyInboxItemsToShoppingList(new ArrayList<>(mSelectedInboxItemIds))
                .andThen(mShoppingListService.getInbox())
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(items -> {
                    // Edit mode is kept after copying, but the rebuild has cleared the selection.
                    getViewOrThrow().trackEvent("add_inbox_items_to_cart");
                    mViewItemsSections = convertToInboxSections(items);
                    updateView(getViewOrThrow());
                }, error -> {
                    Timber.d(error);
                    showErrorMessage(getViewOrThrow(), R.string.generic_error_title, R.string.shoppinglist_inbox_copy_to_list_failed_message);
                }));
        }
    }

    private void onDeleteItemsClicked() {
        // Opens the dialog even with no items selected; deleteItems runs only after a positive
        // answer and skips an empty selection.
        getViewOrThrow().showDeleteDialog(R.string.delete_dialog_title,
            R.string.delete_dialog_message, R.string.delete_dialog_ok_button,
            R.string.delete_dialog_abort_button, DIALOG_DELETE_REQUEST_CODE, true);
    }

    private void onEditClicked() {
        // Edit mode can only be entered while there is at least one section to show.
        if (mViewItemsSections != null && !mViewItemsSections.isEmpty()) {
            mEditMode = true;
            getViewOrThrow().activateEditMode(mEditMode);
            getViewOrThrow().setupToolbarActions(mEditMode);
        }
    }

    private void showErrorMessage(final InboxOverviewView view, @StringRes int title, @StringRes int message) {
        // Hides the loading indicator first so an error never leaves the spinner running.
        view.showLoadingIndicator(false);
        view.showErrorMessage(title, message);
    }

    private void updateView(final InboxOverviewView view) {
        view.showLoadingIndicator(false);
        if (mViewItemsSections != null) {
            if (mViewItemsSections.isEmpty()) {
                // An empty inbox always leaves edit mode and clears the list before showing the
                // empty view.
                mEditMode = false;
                view.activateEditMode(mEditMode);
                view.setItems(null);
                view.showEmptyView(R.drawable.ic_shopping_list, R.string.home_shoppinglist_inbox_empty_title,
                        R.string.home_shoppinglist_inbox_empty_message);
            } else {
                // Re-applies the current edit mode so a re-attached view shows checkboxes again if
                // edit mode was on.
                view.activateEditMode(mEditMode);
                view.setItems(mViewItemsSections);
                view.hideEmptyView();
            }
        }
    }
}
