package com.vellavik.apps.consumables.mymachines;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;

import java.util.List;

/**
 * View contract for the machines screen; registered and not-registered machines are shown and
 * hidden as two separate lists.
 */
public interface MyMachinesView extends ObserveAuthStateView {
    void setupToolbarActions(boolean searchmode);

    void activateEditMode();

    void setRegisteredMachines(int imageResource, boolean visibility, List<MyMachinesItem> registeredMachines);

    /**
     * The position and registered flag are passed back so the dialog's result can be applied to
     * the right list and item.
     */
    void showDeleteDialog(int title, int selectedItems, int deleteAction, int cancelAction, int position, boolean registered);

    void setNotRegisteredMachines(int imageResource, boolean editMode, List<MyMachinesItem> notRegisteredMachines);

    void showMoreButton(int text, int imageResource, int position);

    void setRefreshing(boolean isRefreshing);

    void startMachineSearch(CatalogSearchPresenter.CATALOGTYPE productCatalog);

    void hideRegisteredMachines();

    void hideNotRegisteredMachines();
}
