/*
 * Declares what the inbox screen must show or start for InboxOverviewPresenter, which calls these
 * methods and never touches widgets itself.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.shoppinglist.inbox.viewmodels.InboxSection;

import java.util.List;

public interface InboxOverviewView extends ObserveAuthStateView {

    void setupToolbarActions(boolean editMode);

    void hideToolbarActions();

    void invalidateOptionsMenu();

    /**
     * The presenter passes null when the inbox is empty, together with showEmptyView.
     */
    void setItems(final List<InboxSection> inboxSections);

    void activateEditMode(boolean enable);

    void showEmptyView(@DrawableRes int icon, @StringRes int title, @StringRes int message);

    void hideEmptyView();

    void startDetailActivity(final int inboxItemId, int requestCode);

    /**
     * The presenter passes DIALOG_DELETE_REQUEST_CODE here and matches it again in its
     * onDialogClick.
     */
    void showDeleteDialog(@StringRes int titleRes, @StringRes int messageRes,
                          @StringRes int positiveButtonRes, @StringRes int negativeButtonRes, final int dialogRequestCode, boolean trackingEnabled);
}
