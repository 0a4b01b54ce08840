/*
 * Display and navigation contract the presenter drives: it fills the form, toolbar and buttons,
 * shows dialogs and snackbars, and starts permission checks and camera, gallery or scanner
 * launches, each tagged with a request code that the presenter later matches in its result
 * callbacks.
 */
package com.vellavik.apps.consumables.myproducts.otheraccessory;

import android.net.Uri;

import com.vellavik.apps.consumables.ObserveAuthStateView;

public interface OtherAccessoryView extends ObserveAuthStateView {
    /**
     * The presenter handles the outcome in onCheckPermissionResult, keyed by this request code.
     */
    void checkSelfPermission(String permission, int requestCode);

    /**
     * The presenter closes the screen only through this method, always passing its temporary
     * camera file name.
     */
    void deleteTmpFileAndFinish(String tempFileName);

    void dismissSnackbar();

    void enableEditMode();

    void enableInputLayoutAnimation();

    void openCamera(String tempFileName, int cameraImageRequestCode);

    void openGallery(int galleryImageRequestCode);

    void openScanner(int scannerRequestCode, String name);

    void requestPermission(String permission, int requestCode);

    void setDescription(String description);

    void setImage(Uri image);

    void setImage(String imageUrl);

    void setName(String name);

    void setOrderNumber(String orderNumber);

    void setTitle(int title);

    void setupAddToCartButton(int buttonText);

    void setupAddToCartButton(int buttonText, int quantity);

    void setupCreateMode(int buttonText);

    void setupCreateToolbarActions();

    void setupEditToolbarActions(boolean showCancelButton);

    void setupShoppingListItemToolbarActions();

    /**
     * The six-argument form adds a remove button, which the presenter uses when the item is
     * already on the list.
     */
    void showChangeQuantityDialog(String name, String description, int description2, int okText, int cancelText);

    void showChangeQuantityDialog(String name, String description, int description2, int okText, int removeItemText, int cancelText);

    void showChooseDialog(int title, int items);

    void showDeleteDialog(int title, int message, int button, int button2, int requestCode, boolean isCancelable);

    /**
     * The eTag may be null; the presenter passes null in shopping-list mode.
     */
    void showFirebaseImage(String imageUrl, Long eTag);

    void showImage(String imageUrl);

    void showImage(byte[] image);

    void showSnackbar(int message);

    void showSnackbar(int action, int message);

    void showSyncErrorDialog(int title, int message, int positiveButton, int negativeButton);

    void startSettingsActivity();
}
