/*
 * Holds the folder picker's state. It loads the folder hierarchy once, tracks which single folder
 * is checked and the optional new folder name, and on save calls one of four MyProductsService
 * operations, chosen by mode (add products or move items) and by whether a name was typed. Mode is
 * fixed at construction: a null current folder id means add. Work runs on the io scheduler,
 * results are observed on the main thread, and disposables are handed to mRxHelper. The view
 * finishes after a successful save.
 */
package com.vellavik.apps.consumables.myproducts.choosefolder;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class ChooseFolderPresenter extends ObserveAuthStatePresenter<ChooseFolderView> {

    /**
     * Null until the hierarchy load succeeds; its items are mutated in place when the check mark
     * moves.
     */
    private List<ChooseFolderItem> mChooseFolderItems;

    //the currently checked folder, used in onSaveClicked
    private String mSelectedFolderId;
    /**
     * Name for a new folder; null or empty means save into the selected existing folder.
     */
    private String mFolderName;

    private final String mCurrentFolderId; //folder the items to move are currently in, null when adding products
    private final ArrayList<String> mToMoveFolderIds;
    private final ArrayList<String> mToMoveAccessoryIds;
    private final ArrayList<ProductModel> mAccessories;
    private final MyProductsService mMyProductsService;

    /**
     * Every mode-specific argument goes through here; each of the two other constructors passes
     * null for the other mode's fields.
     */
    private ChooseFolderPresenter(String currentFolderId,
                                  ArrayList<String> toMoveFolderIds,
                                  ArrayList<String> toMoveAccessoryIds,
                                  ArrayList<ProductModel> accessories,
                                  MyProductsService myProductsService,
                                  AuthStateService authStateService,
                                  Scheduler ioScheduler,
                                  Scheduler mainThreadScheduler) {
        super(authStateService, ioScheduler, mainThreadScheduler);
        mMyProductsService = myProductsService;
        mCurrentFolderId = currentFolderId;
        mToMoveFolderIds = toMoveFolderIds;
        mToMoveAccessoryIds = toMoveAccessoryIds;
        mAccessories = accessories;
    }

    ChooseFolderPresenter(String currentFolderId,
                          ArrayList<String> toMoveFolderIds,
                          ArrayList<String> toMoveAccessoryIds,
                          MyProductsService myProductsService,
                          AuthStateService authStateService,
                          Scheduler ioScheduler,
                          Scheduler mainThreadScheduler) {
        this(currentFolderId, toMoveFolderIds, toMoveAccessoryIds, null, myProductsService, authStateService, ioScheduler,
                mainThreadScheduler);
    }

    ChooseFolderPresenter(ArrayList<ProductModel> accessories,
                          MyProductsService myProductsService,
                          AuthStateService authStateService,
                          Scheduler ioScheduler,
                          Scheduler mainThreadScheduler) {
        this(null, null, null, accessories, myProductsService, authStateService, ioScheduler, mainThreadScheduler);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // With no products and no id lists there is nothing to place, so the screen finishes
        // without loading.
        if (mAccessories == null && mToMoveFolderIds == null && mToMoveAccessoryIds == null) {
            sendToView(ChooseFolderView::finish);
        } else {
            sendToView(view -> view.showLoadingIndicator(true));
            // In create mode, mToMoveFolderIds is null here.
            mRxHelper.manageDisposable(mMyProductsService.getFolderHierarchy(mToMoveFolderIds)
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(
                            chooseFolderItems -> {
                                mChooseFolderItems = chooseFolderItems;

                                // The first folder in the result starts checked and selected, so a
                                // save without any tap targets it; this step needs a non-empty
                                // result.
                                mChooseFolderItems.get(0).setChecked(true);
                                mSelectedFolderId = mChooseFolderItems.get(0).getId();

                                sendToView(chooseFolderView -> {
                                    chooseFolderView.showLoadingIndicator(false);
                                    updateView(chooseFolderView);
                                });
                            },
                            throwable -> {
                                // On failure the loading indicator is hidden and an error shown,
                                // while the list stays null.
                                Timber.d(throwable);
                                showErrorMessage(R.string.generic_error_message_loading_failed);
                            }));
        }
    }

    @Override
    protected void onAttachView(ChooseFolderView view) {
        super.onAttachView(view);
        // Reapplies the title and list whenever a view attaches; before the load succeeds, the
        // list passed is null.
        updateView(view);
    }

    void onCheckedChanged(boolean isChecked) {
        if (isChecked) {
            getViewOrThrow().showAddFolderLayout();
        } else {
            // Turning the switch off drops the typed name, so save falls back to the selected
            // existing folder. It also removes the snackbar and keyboard that belonged to the name
            // field.
            mFolderName = null;
            getViewOrThrow().dismissSnackbar();
            getViewOrThrow().dismissKeyboard();
            getViewOrThrow().hideAddFolderLayout();
        }
    }

    void onFolderClicked(int position) {
        //not allowed folders are only blocked when moving (mCurrentFolderId != null)
        if (!mChooseFolderItems.get(position).isAllowed() && mCurrentFolderId != null) {
            // Shows an error and leaves the current selection unchanged.
            getViewOrThrow().showErrorMessage(
                    R.string.my_accessories_choose_folder_move_not_possible_error_title,
                    R.string.my_accessories_choose_folder_move_not_possible_error_message);
        } else {
            // Walks every item so exactly one ends up checked: tapping position 2 of four checks
            // item 2, unchecks 0, 1 and 3, and records item 2's id.
            for (int i = 0; i < mChooseFolderItems.size(); i++) {
                ChooseFolderItem chooseFolderItem = mChooseFolderItems.get(i);

                if (position == i) {
                    //only one folder can be checked at a time
                    chooseFolderItem.setChecked(true);
                    mSelectedFolderId = chooseFolderItem.getId();
                } else {
                    chooseFolderItem.setChecked(false);
                }
            }
            // The items changed in place, so the view is told to rebind rather than given a new
            // list.
            getViewOrThrow().updateFolders();
        }
    }

    void onSaveClicked() {
        // Four branches: first the mode, by mCurrentFolderId, then new versus existing folder, by
        // whether a non-empty name was typed.
        if (mCurrentFolderId == null) {
            //add products
            getViewOrThrow().showLoadingIndicator(true);
            if (mFolderName == null || mFolderName.isEmpty()) {
                mRxHelper.manageDisposable(mMyProductsService.saveVellavikProductsToExistingFolder(
                        mAccessories,
                        mSelectedFolderId)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mMainThreadScheduler)
                        .subscribe(
                                () -> sendToView(ChooseFolderView::finish),
                                throwable -> {
                                    Timber.d(throwable);
                                    showErrorMessage(R.string.generic_error_message_operation_failed);
                                }));
            } else {
                // Passes the selected folder id together with the new folder's name.
                mRxHelper.manageDisposable(mMyProductsService.saveVellavikProductsToNewFolder(
                        mAccessories,
                        mSelectedFolderId,
                        mFolderName)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mMainThreadScheduler)
                        .subscribe(
                                () -> sendToView(ChooseFolderView::finish),
                                throwable -> {
                                    Timber.d(throwable);
                                    showErrorMessage(R.string.generic_error_message_operation_failed);
                                }));
            }
        } else {
            //move items
            getViewOrThrow().showLoadingIndicator(true);
            if (mFolderName == null || mFolderName.isEmpty()) {
                mRxHelper.manageDisposable(mMyProductsService.moveItemsToExistingFolder(
                        mCurrentFolderId,
                        mSelectedFolderId,
                        mToMoveFolderIds,
                        mToMoveAccessoryIds)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mMainThreadScheduler)
                        .subscribe(
                                () -> sendToView(ChooseFolderView::finish),
                                throwable -> {
                                    Timber.d(throwable);
                                    showErrorMessage(R.string.generic_error_message_operation_failed);
                                }));
            } else {
                // Same as the add case: the selected folder id travels with the new name, plus the
                // source folder and both id lists.
                mRxHelper.manageDisposable(mMyProductsService.moveItemsToNewFolder(
                        mCurrentFolderId,
                        mSelectedFolderId,
                        mFolderName,
                        mToMoveFolderIds,
                        mToMoveAccessoryIds)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mMainThreadScheduler)
                        .subscribe(
                                () -> sendToView(ChooseFolderView::finish),
                                throwable -> {
                                    Timber.d(throwable);
                                    showErrorMessage(R.string.generic_error_message_operation_failed);
                                }));
            }
        }
    }

    void onTitleChanged(String title) {
        mFolderName = title;

        // An empty title, for example after deleting the last character, raises the indefinite
        // snackbar; any non-empty title removes it.
        if (mFolderName != null && !mFolderName.isEmpty()) {
            getViewOrThrow().dismissSnackbar();
        } else {
            getViewOrThrow().showSnackbar(R.string.my_accessories_choose_folder_error);
        }
    }

    /**
     * Pairs hiding the loading indicator with the error dialog, so the indicator shown by onCreate
     * or onSaveClicked does not stay up after a failure.
     */
    private void showErrorMessage(int errorMessageResource) {
        sendToView(view -> {
            view.showLoadingIndicator(false);
            view.showErrorMessage(R.string.generic_error_title, errorMessageResource);
        });
    }

    private void updateView(ChooseFolderView view) {
        // The title follows the mode; both modes show the same list field.
        if (mCurrentFolderId == null) {
            view.setTitle(R.string.my_accessories_choose_folder_title_add);
        } else {
            view.setTitle(R.string.my_accessories_choose_folder_title_move_to);
        }
        view.setFolders(mChooseFolderItems);
    }

}
