/*
 * Drives the outbox screen. On creation it finishes at once when no items were handed over. For an
 * EMPLOYEE send it asks the assignments service for a purchaser and, if one exists, uploads the
 * selected items. The outcome is kept in mUploadDone and mHasPurchaser and drawn by updateView,
 * which also runs on every view attach. On leaving, mShouldDeleteItems decides whether the items
 * are removed locally and, for an authorized user, synced to the server before the view finishes.
 */
package com.vellavik.apps.consumables.order.outbox;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.order.OrderServiceConstants.ORDER_SEND_TYPE;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.HttpException;

import timber.log.Timber;

class OrderOutboxPresenter extends ObserveAuthStatePresenter<OrderOutboxView> {
    /**
     * Request code for the upload-failure dialog; onDialogClick compares the clicked button id
     * against this same value.
     */
    static final int DIALOG_UPLOAD_FAILED_REQUEST_CODE = 1001;

    private final ORDER_SEND_TYPE mOrderSendType;

    private final ArrayList<ShoppingListItem> mSelectedItems;
    private final AssignmentsService mAssignmentsService;
    private final ShoppingListService mShoppingListService;


    /**
     * Set by the delete switch and read only in onBackPressed.
     */
    private boolean mShouldDeleteItems;
    private boolean mHasPurchaser;
    /**
     * Becomes true once the purchaser check, and the upload if a purchaser exists, completed
     * without error; until then the EMPLOYEE branch of updateView shows no status.
     */
    private boolean mUploadDone;

    OrderOutboxPresenter(int orderSendType,
                         ArrayList<ShoppingListItem> selectedItems,
                         AssignmentsService assignmentsService,
                         ShoppingListService shoppingListService,
                         AuthStateService authStateService,
                         Scheduler ioScheduler,
                         Scheduler mainScheduler
    ) {
        super(authStateService, ioScheduler, mainScheduler);

        // orderSendType must be a valid ordinal, otherwise the array lookup throws.
        mOrderSendType = ORDER_SEND_TYPE.values()[orderSendType];
        mSelectedItems = selectedItems;
        mAssignmentsService = assignmentsService;
        mShoppingListService = shoppingListService;

        mShouldDeleteItems = false;
        mHasPurchaser = false;
        mUploadDone = false;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // With a null or empty selection there is nothing to send or delete, so the screen closes.
        if(mSelectedItems == null || mSelectedItems.isEmpty()) {
            sendToView( v -> v.finish());
        } else {
            // Starte Senden zum Einkaiufer
            if (mOrderSendType == ORDER_SEND_TYPE.EMPLOYEE) {
                // Only EMPLOYEE sends start network work; PRINT, SHARE and MAIL only show their
                // status.
                sendToView( o -> sendShoppingListToPurchaser(o) );
            }
        }
    }

    public void onBackPressed() {
        // Items are removed from local storage first. The server sync runs only for an authorized
        // user, and the screen finishes whether the sync succeeds or fails.
        if(mShouldDeleteItems) {
            // 1. Lokal : DELETE
            mShoppingListService.removeShoppingListItemsFromStorage(mSelectedItems);

            // 2. Remote : DELETE
            //               -> Nur wenn User eingeloggt ist.
            if(mAuthStateService.isAuthorized()) {
                getViewOrThrow().showLoadingIndicator(true);
                mRxHelper.manageViewDisposable(mShoppingListService
                        .syncShoppingListWithServer()
                        .subscribeOn(mIoScheduler)
                        .observeOn(mMainThreadScheduler)
                        .subscribe(
                                result -> {
                                    Timber.d("syncronizeShoppingList %s", result);

                                    // The delete event is tracked when the sync succeeds and on
                                    // the unauthorized path, but not when the sync fails.
                                    getViewOrThrow().trackEvent("order_continue_delete");
                                    getViewOrThrow().finish();

                                },
                                error -> {
                                    Timber.d(error);

                                    getViewOrThrow().finish();
                                }));
            } else {
                getViewOrThrow().trackEvent("order_continue_delete");

                getViewOrThrow().finish();
            }
        } else {
            getViewOrThrow().trackEvent("order_continue_remain");
            getViewOrThrow().finish();
        }
    }

    public void onDialogClick(int buttonId) {
        // Any other button id leaves the screen open.
        if (buttonId == DIALOG_UPLOAD_FAILED_REQUEST_CODE) {
            // Zurueck weil upload fehlerhaft war!
            getViewOrThrow().finish();
        }
    }

    @Override
    protected void onAttachView(OrderOutboxView view) {
        super.onAttachView(view);

        // Redrawing from the fields means a view attached after the upload finished still shows
        // the final status.
        updateView(view);
    }

    void onCheckedChanged(boolean isChecked) {
        mShouldDeleteItems = isChecked;
    }

    private void sendShoppingListToPurchaser(final OrderOutboxView view) {

        view.showLoadingIndicator(true);

        // 1. Purchaser
        // - Existiert keiner --> 404 --> FALSE
        mRxHelper.manageViewDisposable(mAssignmentsService.getPurchaser()
        .flatMap(purchaser -> Single.just(true))
        .onErrorResumeNext(throwable -> {

            if((throwable instanceof  HttpException) && ((HttpException) throwable).code() == 404) {
                return Single.just(false);
            }

            return Single.error(throwable);
        })
        .flatMapCompletable(has -> {
            // Stored so that updateView can choose between the success message and the not-linked
            // message.
            this.mHasPurchaser = has;

            if(has) {
                return mShoppingListService.sendShoppingListToPurchaser(mSelectedItems);
            }

            // With no purchaser nothing is uploaded, and the chain completes so that the
            // not-linked status is shown.
            return Completable.complete();
        })
        .subscribeOn(mIoScheduler)
        .observeOn(mMainThreadScheduler)
        .subscribe(() -> {
            mUploadDone = true;
            updateView(getViewOrThrow());

        }, throwable -> {
            Timber.d(throwable);

            getViewOrThrow().showLoadingIndicator(false);
            // The error dialog carries DIALOG_UPLOAD_FAILED_REQUEST_CODE, and mUploadDone stays
            // false.
            getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.shoppinglist_outbox_send_purchaser_failed, DIALOG_UPLOAD_FAILED_REQUEST_CODE);
        }));
    }

    private void updateView(OrderOutboxView view) {
        view.showLoadingIndicator(false);

        switch (mOrderSendType) {

            // Print, share and mail all show the same success state, with the delete switch.
            case PRINT:
            case SHARE:
            case MAIL:
                view.setTitle(R.string.outbox_state_pdf_email_toolbar_title);

                view.showStatusMessage(R.drawable.ic_success,
                        R.string.outbox_state_pdf_email_success_title, true);
                break;

            case EMPLOYEE:
                view.setTitle(R.string.outbox_state_purchaser_toolbar_title);

                if(mUploadDone) {
                    if (mHasPurchaser) {
                        view.showStatusMessage(R.drawable.ic_success,
                                R.string.outbox_state_purchaser_success_title,
                                R.string.outbox_state_purchaser_success_message, true);
                    } else {
                        // With no purchaser linked, a different icon and message are shown,
                        // without the delete switch.
                        view.showStatusMessage(R.drawable.ic_einkaeufer,
                                R.string.outbox_state_purchaser_not_linked_title,
                                R.string.outbox_state_purchaser_not_linked_message, false);
                    }
                }
                break;

            default:
                break;
        }
    }
}
