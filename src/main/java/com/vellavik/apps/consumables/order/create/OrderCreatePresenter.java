/*
 * Drives the order-creation screen: it holds the order type, send option, comment, sender data and
 * recipient, and pushes each of them to the attached view. onCreate closes the screen when there
 * are no items; otherwise it loads the recently used recipient and sender, and onAttachView then
 * draws the whole state. Sending first runs a prepare check and may show a warning screen, whose
 * OK result comes back through onActivityResult. createOrder then builds the order, saves its PDF
 * and gets the total price on the io scheduler, and handleOrderOption passes the file to share,
 * print or email on the main thread. Once a send has been handed off, mOrderSendClicked makes the
 * next onResumeCalled open the outbox.
 */
package com.vellavik.apps.consumables.order.create;

import android.app.Activity;
import android.content.Intent;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.viewmodels.DealersItem;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.order.OrderServiceConstants;
import com.vellavik.apps.consumables.order.models.Order;
import com.vellavik.apps.consumables.order.models.OrderRecipient;
import com.vellavik.apps.consumables.order.models.OrderSender;
import com.vellavik.apps.consumables.order.models.UserData;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.consumables.utils.DateHelper;
import com.vellavik.apps.consumables.utils.TextUtils;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The presenter of the order create activity.
 */
class OrderCreatePresenter extends ObserveAuthStatePresenter<OrderCreateView> {

    /**
     * Request codes passed to the start*Activity calls and matched again in onActivityResult, so
     * each must be distinct.
     */
    static final int CHOOSE_RECIPIENT_REQUEST_CODE = 1001;
    static final int EDIT_COMMENT_REQUEST_CODE = 1002;
    static final int EDIT_ORDER_SENDER_REQUEST_CODE = 1003;
    static final int WARNING_REQUEST_CODE = 1004;
    /**
     * The same name is used when the generated PDF is saved and when it is shared, printed or
     * emailed, so both steps refer to one file.
     */
    private static final String ORDER_FILE_NAME = "order.pdf";
    /**
     * Set only in handleOrderOption once a send has been handed to the view; onResumeCalled opens
     * the outbox only when it is true.
     */
    private boolean mOrderSendClicked = false;
    private final List<ShoppingListViewItem> mOrderItems;
    private final OrderService mOrderService;
    private final DealerService mDealerService;
    private final ShoppingListService mShoppingListService;
    private DealersItem mRecipient;
    /**
     * Either "order" or "offer"; trackSendEvents treats any value other than "order" as an offer.
     */
    private String mOrderType;
    private UserData mUserData;
    /**
     * Holds one of the three send radio ids, default email. It decides whether the recipient is
     * passed into the order, which check runs before sending and which send path follows.
     */
    private int mSendOptionId;
    private String mComment;
    /**
     * The order from the last successful createOrder, read by handleOrderOption after the chain
     * finishes.
     */
    private Order mOrder;

    OrderCreatePresenter(List<ShoppingListViewItem> shoppingListViewItems, OrderService orderService, DealerService dealerService, ShoppingListService shoppingListService, AuthStateService authStateService, Scheduler mainThreadScheduler, Scheduler ioScheduler) {
        super(authStateService, ioScheduler, mainThreadScheduler);
        mOrderItems = shoppingListViewItems;
        mOrderService = orderService;
        mDealerService = dealerService;
        mShoppingListService = shoppingListService;

        mOrderType = "order";

        mSendOptionId = R.id.rb_email;  // Set email selection per default.

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // A null or empty list leaves nothing to order, so the screen is closed and no loading
        // starts.
        if (mOrderItems == null || mOrderItems.isEmpty())
            sendToView(OrderCreateView::finish);
        else {
            loadRecipient();
            loadSender();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case CHOOSE_RECIPIENT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK)
                    // Load the recently used dealer and update its name in the view.
                    loadRecipient();
                break;
            case EDIT_COMMENT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The edited text arrives as an intent extra and may be null or empty;
                    // updateComment then shows the placeholder.
                    mComment = data.getStringExtra("bundle:key:comment");
                    sendToView(this::updateComment);
                }
                break;
            case EDIT_ORDER_SENDER_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Re-reads the recently used sender values before redrawing the name from
                    // them.
                    loadSender();
                    sendToView(this::updateShippingAddress);
                }
                break;
            case WARNING_REQUEST_CODE:
                // The user confirmed the warning, so the order is created without running the
                // prepare checks again.
                if (resultCode == Activity.RESULT_OK)
                    sendToView(this::createOrder);
                break;
            default:
                break;
        }
    }

    // Handles the selection of the order type and the send option.
    public void onButtonClicked(int id) {

        switch (id) {
            case R.id.order_placement_request:
                mOrderType = "order";
                updateOrderType(getViewOrThrow());
                break;
            case R.id.order_offering_request:
                mOrderType = "offer";
                updateOrderType(getViewOrThrow());
                break;
            case R.id.rb_email:
            case R.id.rb_pdf:
            case R.id.rb_print:
                mSendOptionId = id;
                updateSendOption(getViewOrThrow());
                break;
        }
    }

    public void onOptionsItemSelected(int itemId) {

        if (itemId == R.id.action_send) {
            // Any option other than email, meaning pdf or print, takes the share-or-print path,
            // which needs only the sender.
            if (mSendOptionId == R.id.rb_email)
                prepareSendOrderAsEmail();
            else
                prepareShareOrPrintOrder();
        }
    }

    @Override
    protected void onAttachView(OrderCreateView view) {
        super.onAttachView(view);
        view.setRvCategoryTitle(R.string.order_create_title_selected_products);
        view.setItems(mOrderItems);
        // Besides checking the radio button, updateSendOption hides the trader name unless email
        // is selected.
        updateSendOption(view);
        updateOrderType(view);
        updateTraderName(view);
        updateComment(view);
        updateShippingAddress(view);
    }

    void onCommentClicked() {
        getViewOrThrow().trackEvent("add_comment_sharing");
        getViewOrThrow().startEditCommentActivity(EDIT_COMMENT_REQUEST_CODE, mComment);
    }

    void onResumeCalled() {

        // Every resume reaches this method, but only a resume after a send has been handed off
        // goes on to the outbox.
        if (!mOrderSendClicked)
            return;

        // Unwraps the view items into their model items, collected in an ArrayList because
        // showOutboxActivity takes one.
        ArrayList<ShoppingListItem> shoppingListItems = new ArrayList<>();

        for (ShoppingListViewItem mOrderItem : mOrderItems)
            shoppingListItems.add(mOrderItem.getShoppingListItem());


        // Maps the radio id to the outbox send type; an id matching no case opens nothing.
        switch (mSendOptionId) {

            case R.id.rb_email:
                getViewOrThrow().showOutboxActivity(OrderServiceConstants.ORDER_SEND_TYPE.MAIL, shoppingListItems);
                break;
            case R.id.rb_pdf:
                getViewOrThrow().showOutboxActivity(OrderServiceConstants.ORDER_SEND_TYPE.SHARE, shoppingListItems);
                break;
            case R.id.rb_print:
                getViewOrThrow().showOutboxActivity(OrderServiceConstants.ORDER_SEND_TYPE.PRINT, shoppingListItems);
                break;
        }
    }

    void onShippingAddressClicked() {
        getViewOrThrow().trackEvent("add_my_data_sharing");
        getViewOrThrow().startEditOrderSenderActivity(EDIT_ORDER_SENDER_REQUEST_CODE);
    }

    /**
     * Starts the recipient selection; its result is handled in onActivityResult().
     */
    void onTraderNameClicked() {
        getViewOrThrow().trackEvent("add_dealer_sharing");
        getViewOrThrow().startChooseRecipientActivity(CHOOSE_RECIPIENT_REQUEST_CODE);
    }

    private void createOrder(OrderCreateView view) {

        // The indicator is turned off again in both the success callback and the error callback.
        view.showLoadingIndicator(true);

        // Retrieve an Order object with all the necessary information for the pdf (e.g sender, recipient, specs)
        Single<Order> orderObservable = mOrderService.createOrder(mOrderItems, mComment, mSendOptionId == R.id.rb_email ? mRecipient : null, mUserData, mOrderType);
        // The recipient is passed only for email; share and print orders are built with a null
        // recipient.
        Disposable disposable = orderObservable
                .flatMap(order -> {

                    // Stored here so handleOrderOption can read the order after the chain has
                    // switched to the main thread.
                    mOrder = order;
                    // The PDF bytes are written through the view inside doOnSuccess, and the
                    // response is mapped to true so it can be combined with the price.
                    Observable<Boolean> savedPdfToFileObservable =
                            mOrderService.generatePDFForOrder(order)
                                    .doOnSuccess(responseBody -> getViewOrThrow().saveOrderToFile(responseBody.bytes(), ORDER_FILE_NAME))
                                    .map(responseBody -> true)
                                    .toObservable();
                    // A failed price lookup becomes Double.MIN_VALUE instead of an error, so the
                    // send still goes ahead. Both sources emit once, so combineLatest emits a
                    // single pair. firstOrError turns that into a Single carrying the total, while
                    // a PDF error still fails the whole chain.
                    Observable<Double> getTotalPrice = mShoppingListService.getTotalPriceOfShoppingList(mOrderItems).onErrorReturnItem(Double.MIN_VALUE).toObservable();
                    // Put observables together so view can be updated when both are done.
                    return Observable.combineLatest(savedPdfToFileObservable, getTotalPrice, (BiFunction<Boolean, Double, Double>) (saved, totalPrice) -> totalPrice).firstOrError();

                })
                // Do io work on the io thread
                .subscribeOn(mIoScheduler)
                // When update to the view is necessary
                // jump back to the main thread
                .observeOn(mMainThreadScheduler)
                .subscribe(
                        totalPrice -> {
                            // Negative totals are clamped before tracking; for example, a total of
                            // -5.0 is tracked as 0.0.
                            trackSendEvents(Math.max(0.0, totalPrice));
                            getViewOrThrow().showLoadingIndicator(false);
                            // Runs only after the PDF has been saved, so the file that the send
                            // options read already exists.
                            handleOrderOption(getViewOrThrow());
                        },
                        throwable -> {
                            // Any failure, including a failed file save, ends here: nothing is
                            // sent and mOrderSendClicked is not set.
                            Timber.d(throwable);
                            getViewOrThrow().showLoadingIndicator(false);
                            getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.order_generate_pdf_error_message);
                        });

        mRxHelper.manageViewDisposable(disposable);
    }

    private void handleOrderOption(OrderCreateView view) {

        // mOrder stays null until a createOrder chain has succeeded, and then nothing is sent.
        if (mOrder != null) {
            if (mSendOptionId == R.id.rb_pdf) {
                mOrderSendClicked = true;
                view.shareOrder(ORDER_FILE_NAME, R.string.action_share_order_chooser_title);
            } else if (mSendOptionId == R.id.rb_print) {
                mOrderSendClicked = true;
                view.printOrder(ORDER_FILE_NAME);
            } else if (mSendOptionId == R.id.rb_email) {
                mOrderSendClicked = true;
                // The email subject depends on whether the order was built as an offer.
                int subjectId = mOrder.isOffer() ? R.string.order_email_template_offer_subject : R.string.order_email_template_order_subject;
                OrderRecipient recipient = mOrder.getRecipient();
                OrderSender sender = mOrder.getSender();
                getViewOrThrow().sendOrderEmail(ORDER_FILE_NAME, recipient.getEmail(), subjectId, DateHelper.getCurrentDate(), R.string.order_email_template_order_body, recipient.getCompanyName(), sender.getFullName(), R.string.order_email_app_url_scheme, mOrder.getLocale());
            }
        }
    }

    private void loadRecipient() {

        String id = mOrderService.getRecentlyUsedDealerId();

        // Without a stored id the recipient stays as it was, which is null at first, so the trader
        // name shows the placeholder.
        if (id != null && !id.isEmpty()) {
            // Make call to the service to retrieve the dealer.
            Disposable disposable = mDealerService.getDealerFromFirebase(id)
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe(dealerFB -> {
                        // A load error is only logged and leaves the current recipient in place.
                        mRecipient = new DealersItem(dealerFB);
                        sendToView(this::updateTraderName);
                    }, throwable -> Timber.d(throwable));

            mRxHelper.manageDisposable(disposable);
        }
    }

    private void loadSender() {

        // Read synchronously and may be null; both prepare methods treat null as a missing sender.
        mUserData = mOrderService.getRecentlyUsedSenderValues();
    }

    /**
     * 1st warn dialog
     */
    private void prepareSendOrderAsEmail() {

        // Email needs both a sender and a recipient, while share and print check only the sender.
        if (mUserData == null || mRecipient == null) {
            getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.order_send_emai_sender_or_recipient_missing_error_message);
        } else if (mOrderService.shouldShowWarningScreen()) {
            getViewOrThrow().startOrderWarningActivity(WARNING_REQUEST_CODE);
        } else {
            createOrder(getViewOrThrow());
        }
    }

    private void prepareShareOrPrintOrder() {

        if (mUserData == null)
            getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.order_share_sender_missing_error_message);
        else
            createOrder(getViewOrThrow());
    }

    private void trackSendEvents(Double totalPrice) {

        // A send option matching no case leaves the item id null in the tracked event.
        String itemId = null;
        switch (mSendOptionId) {
            case R.id.rb_pdf:
                // For example, pdf with type "offer" is tracked as "other_offer".
                itemId = mOrderType.equals("order") ? "other_order" : "other_offer";
                break;
            case R.id.rb_print:
                itemId = mOrderType.equals("order") ? "print_order" : "print_offer";
                break;
            case R.id.rb_email:
                itemId = mOrderType.equals("order") ? "email_order" : "email_offer";
                break;
        }

        TrackingPair<String> itemIdPair = TrackingPair.of("item_id", itemId);
        TrackingPair<Double> totalPricePair = TrackingPair.of("combined_price", totalPrice);

        getViewOrThrow().trackEvent("share", itemIdPair, totalPricePair);
    }

    private void updateComment(OrderCreateView view) {

        if (mComment == null || mComment.isEmpty())
            view.setComment(R.string.order_create_no_input_placeholder);
        else
            view.setComment(mComment);
    }

    private void updateOrderType(OrderCreateView view) {

        // The first id passed is shown as checked and the second as unchecked.
        if ("order".equals(mOrderType))
            view.toggleOrderTypeSelection(R.id.order_placement_request_check_view, R.id.order_offering_request_check_view);
        else
            view.toggleOrderTypeSelection(R.id.order_offering_request_check_view, R.id.order_placement_request_check_view);
    }

    private void updateSendOption(OrderCreateView view) {

        // The trader row is visible only for email, the one option whose order carries the
        // recipient.
        view.showTraderName(mSendOptionId == R.id.rb_email);
        view.toggleSendOption(mSendOptionId);
    }

    private void updateShippingAddress(OrderCreateView view) {

        // The placeholder is shown unless both the given name and the surname are non-empty.
        if (mUserData == null || TextUtils.isEmpty(mUserData.getGivenname()) || TextUtils.isEmpty(mUserData.getSurname()))
            view.setName(R.string.order_create_no_input_placeholder);
        else {

            // The trimmed result is checked again, so a name that trims to nothing still shows the
            // placeholder.
            String fullName = (mUserData.getGivenname() + " " + mUserData.getSurname()).trim();

            if (fullName.isEmpty())
                view.setName(R.string.order_create_no_input_placeholder);
            else
                view.setName(fullName);
        }
    }

    private void updateTraderName(OrderCreateView view) {

        if (mRecipient == null)
            view.setTraderName(R.string.order_create_no_input_placeholder);
        else
            view.setTraderName(mRecipient.getName());
    }
}
