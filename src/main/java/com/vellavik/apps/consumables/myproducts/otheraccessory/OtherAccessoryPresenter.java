/*
 * Drives the screen for a user-defined accessory in one of three modes: creating a new product,
 * showing a saved product that can be edited or deleted, or showing a shopping-list item. The
 * constructors fix the mode and fill the form fields, onCreate loads the item's shopping-list
 * quantity, and updateView renders the whole state on attach and again whenever that quantity
 * arrives. Picking a picture runs from the choose dialog through a permission check to the camera
 * or gallery, and the result comes back in onActivityResult. Save, update and delete run on the IO
 * scheduler and close the view, while cart changes are written locally and synced with the server
 * only when the user is authorized.
 */
package com.vellavik.apps.consumables.myproducts.otheraccessory;

import android.content.DialogInterface;
import android.content.Intent;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.myproducts.models.ProductFB;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.vellavik.apps.consumables.tracking.TrackingPair.of;

class OtherAccessoryPresenter extends ObserveAuthStatePresenter<OtherAccessoryView> {
    /**
     * The request codes 1001 to 1007 are distinct so that onActivityResult, the two permission
     * callbacks and onDialogClick can each dispatch on them, while the two CHOOSE_ITEM values are
     * compared with the item index the choose dialog reports.
     */
    static final int CAMERA_IMAGE_REQUEST_CODE = 1001;
    static final int CAMERA_PERMISSION_REQUEST_CODE = 1002;
    static final int CHOOSE_ITEM_CAMERA = 0x00;
    static final int CHOOSE_ITEM_GALLERY = 0x01;
    static final int DIALOG_DELETE_REQUEST_CODE = 1006;
    static final int DIALOG_SAVE_ERROR_REQUEST_CODE = 1007;
    static final int GALLERY_IMAGE_REQUEST_CODE = 1003;
    static final int GALLERY_PERMISSION_REQUEST_CODE = 1004;
    static final int SCANNER_REQUEST_CODE = 1005;
    /**
     * Name of the camera output file, passed to openCamera and to every deleteTmpFileAndFinish
     * call, so the same file is removed whenever the screen closes.
     */
    static final String TEMP_FILE_NAME = "tmp.jpg";

    /**
     * Which of these are set depends on the mode: create mode has no product id or shopping-list
     * service, and shopping-list mode has no folder or products service and uses the item's uuid
     * as the product id.
     */
    private final String mFolderId;
    private final String mProductId;
    private final MyProductsService mMyProductsService;
    private final ShoppingListService mShoppingListService;
    private final MODE mMode;

    /**
     * Current form values, seeded by the constructors and replaced through onFieldChanged, and
     * sent to the service on save or update.
     */
    private String mName;
    private String mDescription;
    private String mOrderNumber;
    private String mImageUrl;
    /**
     * Bytes of a newly chosen picture from onSaveImage; outside shopping-list mode, updateView
     * shows these in preference to the stored mImageUrl.
     */
    private byte[] mImage;
    /**
     * Set only in shopping-list mode, where updateView prefers it over the Firebase URL.
     */
    private String mShoppingListImageUrl;
    /**
     * Set only by onEditClicked and never cleared; it decides whether back saves and whether the
     * main button deletes.
     */
    private boolean mEditMode;
    /**
     * Stays -1 until the quantity load in onCreate delivers; any value above 0 means the item is
     * already on the list, which changes the button label, the dialog variant and whether a cart
     * change edits or adds.
     */
    private int mShoppingListQuantity = -1;
    private Long mImageETag;
    /**
     * Held outside mRxHelper so that synchronizeShoppingList can cancel a running sync before
     * starting another and onDetachView can dispose it.
     */
    private Disposable mSyncronizeShoppingListDisposable;

    private OtherAccessoryPresenter(MODE mode, String folderId, String productId,
                                    MyProductsService myProductsService, ShoppingListService shoppingListService,
                                    AuthStateService authStateService, Scheduler iOScheduler, Scheduler mainThreadScheduler) {
        super(authStateService, iOScheduler, mainThreadScheduler);
        mMode = mode;
        mFolderId = folderId;
        mProductId = productId;
        mMyProductsService = myProductsService;
        mShoppingListService = shoppingListService;
    }

    /**
     * Create mode: there is no product id yet and no shopping-list service, which is why onCreate
     * skips the quantity load in this mode.
     */
    OtherAccessoryPresenter(String folderId, MyProductsService myProductsService,
                            AuthStateService authStateService, Scheduler iOScheduler, Scheduler mainThreadScheduler) {
        this(MODE.CREATE_MY_PRODUCT, folderId, null, myProductsService, null, authStateService, iOScheduler, mainThreadScheduler);
    }

    /**
     * Saved-product mode; a missing image ETag is replaced with the current time, so a product
     * without one gets a fresh value on each construction and the image is not matched to an older
     * cached copy.
     */
    OtherAccessoryPresenter(String folderId, String productId, ProductFB product, MyProductsService myProductsService,
                            ShoppingListService shoppingListService, AuthStateService authStateService,
                            Scheduler iOScheduler, Scheduler mainThreadScheduler) {
        this(MODE.SHOW_MY_PRODUCT, folderId, productId, myProductsService, shoppingListService, authStateService, iOScheduler, mainThreadScheduler);
        mName = product.getName();
        mDescription = product.getSubtitle();
        mOrderNumber = product.getOrderNumber();
        mImageUrl = product.getImageUrl();
        mImageETag = product.getImageETag() == null ? System.currentTimeMillis() : product.getImageETag();
    }

    /**
     * Shopping-list mode: the item's uuid serves as the product id, and both the stored Firebase
     * URL and the item's own image URL are kept for updateView to choose from.
     */
    OtherAccessoryPresenter(ShoppingListItem shoppingListItem, ShoppingListService shoppingListService,
                            AuthStateService authStateService, Scheduler iOScheduler, Scheduler mainThreadScheduler) {
        this(MODE.SHOW_SHOPPINGLIST_ITEM, null, shoppingListItem.getUuid(), null, shoppingListService, authStateService, iOScheduler, mainThreadScheduler);
        mName = shoppingListItem.getProductName();
        mDescription = shoppingListItem.getSubtitle();
        mOrderNumber = shoppingListItem.getArticleNumber();
        mImageUrl = shoppingListItem.getFirebaseImageUrl();
        mShoppingListImageUrl = shoppingListItem.getImageUrl();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (mMode != MODE.CREATE_MY_PRODUCT) {
            mRxHelper.manageDisposable(mShoppingListService.getShoppingListItemQuantityFromStorage(mProductId)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(quantity -> {
                        mShoppingListQuantity = quantity;
                        sendToView(this::updateView);
                    }, Timber::d));
        }
    }

    /**
     * Returns the current sync subscription, which is null until the first synchronizeShoppingList
     * call.
     */
    public Disposable getSyncronizeShoppingListDisposable() {
        return mSyncronizeShoppingListDisposable;
    }

    @Override
    protected void onAttachView(OtherAccessoryView view) {
        super.onAttachView(view);
        updateView(view);
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        unsubscribeFromShoppingListSync();
    }

    /**
     * Non-numeric text and zero are ignored without feedback. An item already on the list has its
     * quantity changed, and otherwise a new item is built from the form fields; for example, "3"
     * with the quantity still at -1 adds a new item with quantity 3. When authorized, the loading
     * indicator is shown and the sync hides it again; otherwise only local storage changes. The
     * tracking event fires in every case that is not ignored.
     */
    void changeQuantityOfItemInCart(String quantityStr) {
        int quantity;
        try {
            quantity = Integer.parseInt(quantityStr);
        } catch (NumberFormatException e) {
            Timber.d(e);
            return;
        }
        if (quantity == 0) {
            return;
        }

        if (mShoppingListQuantity > 0) {
            if (mAuthStateService.isAuthorized()) {
                getViewOrThrow().showLoadingIndicator(true);
                mShoppingListService.changeQuantityOfItem(mProductId, quantity);
                synchronizeShoppingList();
            } else {
                mShoppingListService.changeQuantityOfItem(mProductId, quantity);
            }
        } else {
            ShoppingListItem item = ShoppingListItem.createOtherShoppingListItem(mProductId, mOrderNumber,
                    mName, mDescription, null, null, null, quantity, mImageUrl);
            if (mAuthStateService.isAuthorized()) {
                getViewOrThrow().showLoadingIndicator(true);
                mShoppingListService.addItemToShoppingList(item);
                synchronizeShoppingList();
            } else {
                mShoppingListService.addItemToShoppingList(item);
            }
        }
        getViewOrThrow().trackEvent("add_to_cart", of("quantity", quantity), of("item_id", "custom_product"));
    }

    /**
     * Both list transfers are tied to the view's lifetime through manageViewDisposable and only
     * log their outcome.
     */
    void downloadShoppingList() {
        mRxHelper.manageViewDisposable(mShoppingListService.downloadShoppingList()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(
                        result -> Timber.d("Download shoppinglist completed"),
                        Timber::d));
    }

    /**
     * Setting mImageUrl to null after a camera or gallery pick stops updateView from falling back
     * to the stored image. A scanner result only fills the name field of the view, and only when
     * the returned name is non-empty; mName is not changed here.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    mImageUrl = null;
                    sendToView(view -> view.setImage(TEMP_FILE_NAME));
                }
                break;

            case GALLERY_IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    mImageUrl = null;
                    sendToView(view -> view.setImage(data.getData()));
                }
                break;

            case SCANNER_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    String name = data.getStringExtra("bundle:key:product:name");
                    if (name != null && !name.isEmpty()) {
                        sendToView(view -> view.setName(name));
                    }
                }
                break;
        }
    }

    /**
     * Maps the choose-dialog index to a permission check with the matching request code, and the
     * outcome is handled in onCheckPermissionResult.
     */
    void onAddChooseItemClicked(int which) {
        switch (which) {
            case CHOOSE_ITEM_CAMERA:
                getViewOrThrow().checkSelfPermission(CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
                break;
            case CHOOSE_ITEM_GALLERY:
                getViewOrThrow().checkSelfPermission(READ_EXTERNAL_STORAGE, GALLERY_PERMISSION_REQUEST_CODE);
                break;
        }
    }

    /**
     * The user's choice comes back through onAddChooseItemClicked with the index of the chosen
     * item.
     */
    void onAddPictureClicked() {
        getViewOrThrow().trackEvent("set_picture");
        getViewOrThrow().showChooseDialog(R.string.other_accessory_picture_dialog_title, R.array.picture_choose_dialog);
    }

    /**
     * In edit mode with a non-empty name, back uploads the update (mImage is null when no new
     * picture was chosen) and then closes the screen. On failure, the error dialog's click is
     * routed through DIALOG_SAVE_ERROR_REQUEST_CODE and closes the screen anyway. In every other
     * case, including edit mode with an empty name, the screen closes without saving.
     */
    void onBackPressed() {
        if (mEditMode && mName != null && !mName.isEmpty()) {
            getViewOrThrow().showLoadingIndicator(true);
            mRxHelper.manageDisposable(mMyProductsService.updateOtherProduct(mProductId, mName, mDescription, mOrderNumber, mImage)
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(
                            () -> sendToView(view -> view.deleteTmpFileAndFinish(TEMP_FILE_NAME)),
                            throwable -> {
                                Timber.d(throwable);
                                showErrorMessage(R.string.generic_error_message_upload_failed, DIALOG_SAVE_ERROR_REQUEST_CODE);
                            }
                    ));
        } else {
            getViewOrThrow().deleteTmpFileAndFinish(TEMP_FILE_NAME);
        }
    }

    /**
     * The single main button opens the scanner in create mode, asks to delete while editing a
     * saved product, and otherwise opens the cart dialog.
     */
    void onButtonClicked() {
        switch (mMode) {
            case CREATE_MY_PRODUCT:
                getViewOrThrow().trackEvent("open_scanner");
                getViewOrThrow().openScanner(SCANNER_REQUEST_CODE, "bundle:key:product:name");
                break;
            case SHOW_MY_PRODUCT:
                if (mEditMode) {
                    getViewOrThrow().showDeleteDialog(R.string.delete_dialog_title, R.string.delete_dialog_message,
                            R.string.delete_dialog_ok_button, R.string.delete_dialog_abort_button, DIALOG_DELETE_REQUEST_CODE, true);
                } else {
                    onAddToCartClicked();
                }
                break;
            case SHOW_SHOPPINGLIST_ITEM:
                onAddToCartClicked();
                break;
        }
    }

    /**
     * When the permission is granted, the camera or gallery opens directly; otherwise
     * requestPermission decides between a rationale snackbar and a system request.
     */
    void onCheckPermissionResult(int requestCode, int checkResult, boolean shouldShowRequestPermissionRationale) {
        if (checkResult == PERMISSION_GRANTED) {
            switch (requestCode) {
                case CAMERA_PERMISSION_REQUEST_CODE:
                    requestCameraImage();
                    break;
                case GALLERY_PERMISSION_REQUEST_CODE:
                    requestGalleryImage();
                    break;
            }
        } else {
            requestPermission(requestCode, shouldShowRequestPermissionRationale);
        }
    }

    /**
     * Deletion runs only on the positive button, whereas any click on the save-error dialog closes
     * the screen.
     */
    void onDialogClick(int which, int requestCode) {
        switch (requestCode) {
            case DIALOG_DELETE_REQUEST_CODE:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    getViewOrThrow().showLoadingIndicator(true);
                    mRxHelper.manageDisposable(mMyProductsService.deleteOtherProduct(mProductId, mImageUrl)
                            .subscribeOn(mIoScheduler)
                            .observeOn(mMainThreadScheduler)
                            .subscribe(
                                    () -> sendToView(view -> {
                                        view.trackEvent("remove_from_wishlist", of("item_id", "custom_product"));
                                        view.deleteTmpFileAndFinish(TEMP_FILE_NAME);
                                    }),
                                    throwable -> {
                                        Timber.d(throwable);
                                        showErrorMessage(R.string.generic_error_message_delete_failed, DIALOG_SAVE_ERROR_REQUEST_CODE);
                                    }
                            ));
                }
                break;
            case DIALOG_SAVE_ERROR_REQUEST_CODE:
                getViewOrThrow().deleteTmpFileAndFinish(TEMP_FILE_NAME);
                break;
        }
    }

    /**
     * The flag has just been set, so setupEditToolbarActions always receives false from here.
     */
    void onEditClicked() {
        mEditMode = true;
        getViewOrThrow().enableEditMode();
        getViewOrThrow().setupEditToolbarActions(!mEditMode);
    }

    /**
     * Only the name field controls the missing-name snackbar, which is shown while the name is
     * empty and dismissed once it has text; unknown ids are ignored.
     */
    void onFieldChanged(int id, String text) {
        switch (id) {
            case R.id.description:
                mDescription = text;
                break;
            case R.id.name:
                mName = text;
                if (mName == null || mName.isEmpty()) {
                    getViewOrThrow().showSnackbar(R.string.other_accessory_snackbar_name_missing);
                } else {
                    getViewOrThrow().dismissSnackbar();
                }
                break;
            case R.id.orderNumber:
                mOrderNumber = text;
                break;
        }
    }

    void onOptionsMenuCreated() {
        sendToView(view -> {
            switch (mMode) {
                case CREATE_MY_PRODUCT:
                    view.setupCreateToolbarActions();
                    break;
                case SHOW_MY_PRODUCT:
                    view.setupEditToolbarActions(!mEditMode);
                    break;
                case SHOW_SHOPPINGLIST_ITEM:
                    view.setupShoppingListItemToolbarActions();
                    break;
            }
        });
    }

    /**
     * An empty grantResults array is treated as a denial, which shows the snackbar whose action
     * opens the settings.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                    requestCameraImage();
                } else {
                    showSnackbar(R.string.permission_camera_denied_message);
                }
                break;

            case GALLERY_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                    requestGalleryImage();
                } else {
                    showSnackbar(R.string.permission_gallery_denied_message);
                }
                break;
        }
    }

    /**
     * Saving a new product requires a name and stores it in mFolderId, and mImage may be null when
     * no picture was chosen.
     */
    void onSaveClicked() {
        if (mName != null && !mName.isEmpty()) {
            getViewOrThrow().showLoadingIndicator(true);
            mRxHelper.manageDisposable(mMyProductsService.saveOtherProduct(mFolderId, mName, mDescription, mOrderNumber, mImage)
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(
                            () -> sendToView(view -> view.deleteTmpFileAndFinish(TEMP_FILE_NAME)),
                            throwable -> {
                                Timber.d(throwable);
                                showErrorMessage(R.string.generic_error_message_upload_failed, DIALOG_SAVE_ERROR_REQUEST_CODE);
                            }
                    ));
        } else {
            getViewOrThrow().showSnackbar(R.string.other_accessory_snackbar_name_missing);
        }
    }

    void onSaveImage(byte[] image) {
        mImage = image;
        getViewOrThrow().showImage(mImage);
    }

    void onSnackbarActionClicked() {
        getViewOrThrow().startSettingsActivity();
    }

    /**
     * Follows the same pattern as changeQuantityOfItemInCart: the local removal always happens,
     * and the loading indicator and server sync are added only when authorized.
     */
    void removeItemFromCart() {
        if (mAuthStateService.isAuthorized()) {
            getViewOrThrow().showLoadingIndicator(true);
            mShoppingListService.removeShoppingListItemFromStorage(mProductId);
            synchronizeShoppingList();
        } else {
            mShoppingListService.removeShoppingListItemFromStorage(mProductId);
        }
    }

    void uploadShoppingList() {
        mRxHelper.manageViewDisposable(mShoppingListService.uploadShoppingList()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(
                        result -> Timber.d("Shoppinglist upload succeeded"),
                        Timber::d));
    }

    /**
     * The remove button is offered only when the item is already on the list.
     */
    private void onAddToCartClicked() {
        if (mShoppingListQuantity > 0) {
            getViewOrThrow().showChangeQuantityDialog(mName, mDescription, R.string.shoppinglist_change_quantity_dialog_description,
                    R.string.shoppinglist_confirm_button, R.string.shoppinglist_remove_button, R.string.shoppinglist_abort_button);
        } else {
            getViewOrThrow().showChangeQuantityDialog(mName, mDescription, R.string.shoppinglist_change_quantity_dialog_description,
                    R.string.shoppinglist_confirm_button, R.string.shoppinglist_abort_button);
        }
    }

    private void requestCameraImage() {
        getViewOrThrow().openCamera(TEMP_FILE_NAME, CAMERA_IMAGE_REQUEST_CODE);
    }

    private void requestGalleryImage() {
        getViewOrThrow().openGallery(GALLERY_IMAGE_REQUEST_CODE);
    }

    /**
     * When a rationale is due, the snackbar is shown instead of asking again, and its action leads
     * to the settings through onSnackbarActionClicked.
     */
    private void requestPermission(int requestCode, boolean showReadPermissionExplanation) {
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE:
                if (showReadPermissionExplanation) {
                    showSnackbar(R.string.permission_camera_denied_message);
                } else {
                    getViewOrThrow().requestPermission(CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
                }
                break;

            case GALLERY_PERMISSION_REQUEST_CODE:
                if (showReadPermissionExplanation) {
                    showSnackbar(R.string.permission_gallery_denied_message);
                } else {
                    getViewOrThrow().requestPermission(READ_EXTERNAL_STORAGE, GALLERY_PERMISSION_REQUEST_CODE);
                }
                break;
        }
    }

    /**
     * Hides the loading indicator before the error dialog, so the view does not stay in its
     * loading state after a failed upload or delete.
     */
    private void showErrorMessage(int message, int requestCode) {
        sendToView(view -> {
            view.showLoadingIndicator(false);
            view.showErrorMessage(R.string.generic_error_title, message, requestCode);
        });
    }

    private void showSnackbar(int message) {
        sendToView(view -> view.showSnackbar(R.string.permission_denied_action, message));
    }

    /**
     * Any previous sync is cancelled first, so at most one sync started here runs at a time. Both
     * outcomes hide the loading indicator, but only an error whose message is exactly the
     * local-and-server-changes text opens the conflict dialog; all other errors are only logged.
     */
    private void synchronizeShoppingList() {
        unsubscribeFromShoppingListSync();
        mSyncronizeShoppingListDisposable = mShoppingListService.syncShoppingListWithServer()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(
                        result -> {
                            Timber.d("syncronizeShoppingList %s", result);
                            getViewOrThrow().showLoadingIndicator(false);
                        },
                        throwable -> {
                            Timber.d(throwable);
                            getViewOrThrow().showLoadingIndicator(false);
                            if ("shoppinglist has local and server changes".equals(throwable.getMessage())) {
                                getViewOrThrow().showSyncErrorDialog(R.string.shoppinglist_sync_error_title,
                                        R.string.shoppinglist_sync_error_message, R.string.shoppinglist_sync_positive_button,
                                        R.string.shoppinglist_sync_negative_button);
                            }
                        });
    }

    private void unsubscribeFromShoppingListSync() {
        if (mSyncronizeShoppingListDisposable != null && !mSyncronizeShoppingListDisposable.isDisposed()) {
            mSyncronizeShoppingListDisposable.dispose();
        }
    }

    /**
     * Steps run in a fixed order: title, main button, edit mode, then the non-empty fields. Input
     * animation is enabled only after the fields are set, and the image comes last. In
     * shopping-list mode the item's own URL wins and the Firebase image is shown without an ETag.
     * Otherwise, picked bytes win over the stored URL with its ETag; a saved product with a newly
     * chosen picture therefore shows the bytes.
     */
    private void updateView(OtherAccessoryView view) {
        view.setTitle(R.string.other_accessory_title);

        if (mMode == MODE.CREATE_MY_PRODUCT) {
            view.setupCreateMode(R.string.other_accessory_button_scan_barcode);
        } else if (mShoppingListQuantity > 0) {
            view.setupAddToCartButton(R.string.other_accessory_button_add_to_cart_on_list, mShoppingListQuantity);
        } else {
            view.setupAddToCartButton(R.string.other_accessory_button_add_to_cart_not_on_list);
        }
        if (mEditMode) {
            view.enableEditMode();
        }
        if (mName != null && !mName.isEmpty()) {
            view.setName(mName);
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            view.setDescription(mDescription);
        }
        if (mOrderNumber != null && !mOrderNumber.isEmpty()) {
            view.setOrderNumber(mOrderNumber);
        }

        view.enableInputLayoutAnimation();

        if (mMode == MODE.SHOW_SHOPPINGLIST_ITEM) {
            if (mShoppingListImageUrl != null) {
                view.showImage(mShoppingListImageUrl);
            } else if (mImageUrl != null) {
                view.showFirebaseImage(mImageUrl, null);
            }
        } else if (mImage != null) {
            view.showImage(mImage);
        } else if (mImageUrl != null) {
            view.showFirebaseImage(mImageUrl, mImageETag);
        }
    }

    /**
     * Fixed at construction; it selects the toolbar, the main button's action and the image
     * source.
     */
    private enum MODE {
        CREATE_MY_PRODUCT,
        SHOW_MY_PRODUCT,
        SHOW_SHOPPINGLIST_ITEM
    }
}
