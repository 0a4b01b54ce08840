/*
 * Declares the screen that shows a user's machines in two lists, registered and not registered.
 * The presenter drives it through this interface: list titles, checkboxes for edit mode, a delete
 * confirmation, a "more" button with counts, refresh progress and the start of a catalog search.
 * Auth-state handling comes from ObserveAuthStateView.
 */
package com.vellavik.apps.consumables.mymachines;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;

import java.util.List;

public interface MyMachinesView extends ObserveAuthStateView {
    void setupToolbarActions(boolean editMode);

    void activateEditMode();

    /**
     * showCheckBoxes decides whether rows can be selected, for example while edit mode is active.
     */
    void setRegisteredMachines(int titleResId, boolean showCheckBoxes, List<MyMachinesItem> registeredMachines);

    /**
     * The request code comes back with the dialog's result.
     */
    void showDeleteDialog(int titleResId, int messageResId, int positiveButtonResId, int negativeButtonResId, int requestCode, boolean showCancelButton);

    void setNotRegisteredMachines(int titleResId, boolean showCheckBoxes, List<MyMachinesItem> notRegisteredMachines);

    void showMoreButton(int textPluralRes, int currentCount, int remainingCount);

    void setRefreshing(boolean isRefreshing);

    void startMachineSearch(CatalogSearchPresenter.CATALOGTYPE productCatalog);

    void hideRegisteredMachines();

    void hideNotRegisteredMachines();
}
