/*
 * Operations the presenter calls on the folder picker screen, in addition to the auth-state view
 * contract.
 */
package com.vellavik.apps.consumables.myproducts.choosefolder;

import com.vellavik.apps.consumables.ObserveAuthStateView;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface ChooseFolderView extends ObserveAuthStateView {

    void dismissKeyboard();

    void dismissSnackbar();

    void finish();

    void hideAddFolderLayout();

    /**
     * A call whose argument equals the previous one is skipped, so check changes made in place go
     * through updateFolders.
     */
    @DistinctUntilChanged
    void setFolders(List<ChooseFolderItem> chooseFolderItems);

    void setTitle(int titleResource);

    void showAddFolderLayout();

    void showSnackbar(int stringResource);

    void updateFolders();

}
