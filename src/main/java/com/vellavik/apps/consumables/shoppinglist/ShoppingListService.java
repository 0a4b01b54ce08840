/*
 * Coordinates the user's shopping list between local storage, the shopping list REST API and the
 * PIM product search. Local edits go straight to ShoppingListStorage, while most remote calls are
 * wrapped in AuthStateService.withFreshTokens before they run. Lists that come from the server or
 * from an inbox are completed with one PIM lookup per Vellavik item before they are saved or
 * returned. Uploads serialize the stored items to JSON, fetch any Firebase images as multipart
 * parts, send both in one request, and then write the returned image data and metadata back to
 * storage. syncShoppingListWithServer compares updatedAt values and the local-changes flag to
 * choose between uploading, reporting and re-downloading.
 */
package com.vellavik.apps.consumables.shoppinglist;

import com.vellavik.apps.consumables.shoppinglist.models.InboxItem;
import com.vellavik.apps.consumables.shoppinglist.models.InboxItemStatus;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingList;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorage;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimProductModel;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimProductModelProperties;
import com.vellavik.apps.frameworks.services.utils.RxUtils;
import com.vellavik.common.util.json.Json;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.moshi.Types;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.FIREBASE_IMAGE_MAXIMUM_SIZE;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.INBOX_ITEM_STATUS_NEW;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.INBOX_ITEM_STATUS_READ;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.INBOX_ITEM_STATUS_READ_AND_COPIED;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.SHOPPING_LIST_ITEM_TYPE_OTHER;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.SHOPPING_LIST_SYNC_ERROR_ALREADY_SYNCED;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.SHOPPING_LIST_SYNC_ERROR_LOCAL_AND_SERVER_CHANGES;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.SHOPPING_LIST_SYNC_ERROR_SERVER_HAS_CHANGES;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.UPLOAD_IMAGE_CONTENT_TYPE;
import static com.vellavik.apps.consumables.shoppinglist.ShoppingListConstants.UPLOAD_IMAGE_FILE_NAME;

/**
 * The {@link ShoppingListService} class provides functionality for connecting with the shopping list database.
 */
public class ShoppingListService {

    private final AuthStateService          mAuthStateService;
    private final VellavikShoppingListService mVellavikShoppingListService;
    /**
     * Used only in uploadShoppingList, to schedule the upload request and the storage updates that
     * follow it. Firebase downloads use Schedulers.io instead.
     */
    private final Scheduler                 mIoScheduler;
    private final PimService                mPimService;
    private final ShoppingListStorage       mShoppingListStorage;

    public ShoppingListService(AuthStateService authStateService, PimService pimService,
                               VellavikShoppingListService vellavikShoppingListService,
                               ShoppingListStorage shoppingListStorage, Scheduler ioScheduler) {
        mAuthStateService = authStateService;
        mPimService = pimService;
        mVellavikShoppingListService = vellavikShoppingListService;
        mShoppingListStorage = shoppingListStorage;
        mIoScheduler = ioScheduler;
    }

    /**
     * The add, change and remove methods below write only to local storage and make no network
     * call. They reach the server only through a later upload or sync.
     */
    public void addItemToShoppingList(ShoppingListItem shoppingListItem) {
        mShoppingListStorage.addItemToShoppingList(shoppingListItem);
    }

    public void addItemsToShoppingList(List<ShoppingListItem> shoppingListItems) {
        mShoppingListStorage.addItemsToShoppingList(shoppingListItems);
    }

    public void changeQuantityOfItem(String uuid, int quantity) {
        mShoppingListStorage.changeQuantityOfItem(uuid, quantity);
    }

    /**
     * Replaces the inbox item's list in place with PIM-completed items and emits the same
     * instance. Because flatMap merges the lookups, the completed items arrive in the order their
     * lookups finish, not in the original order.
     */
    public Single<InboxItem> completeInboxItem(InboxItem inboxItem) {
        return Observable.fromIterable(inboxItem.getShoppingList())
                         .flatMap(this::completeShoppingListItem)
                         .toList()
                         .flatMap(shoppingListItems -> {
                             inboxItem.setShoppingList(shoppingListItems);
                             return Single.just(inboxItem);
                         });
    }

    /**
     * Fresh tokens are requested around the stream of ids. The per-id fetch and copy in
     * copyInboxItemToShoppingList are not wrapped again. flatMapCompletable runs the copies
     * concurrently and fails on the first error, and copies that already finished stay done.
     */
    public Completable copyInboxItemsToShoppingList(List<Integer> inboxItemIds) {
        return mAuthStateService.withFreshTokens(Observable.fromIterable(inboxItemIds))
                                .flatMapCompletable(this::copyInboxItemToShoppingList);
    }

    /**
     * Copies the items onto the server list first. Because of andThen, the status update to
     * readAndCopied starts only after that copy completes, and its result is the updated inbox
     * item. The ShoppingList passed to the server carries only the items, with its other two
     * constructor arguments null.
     */
    public Single<InboxItem> copyItemsToShoppingList(int inboxItemId, List<ShoppingListItem> items) {
        final ShoppingList shoppingList = new ShoppingList(null, null, items);
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.addInboxItemToShoppingList(inboxItemId,
                                                                                                        shoppingList))
                                .andThen(mVellavikShoppingListService.updateInboxItemStatus(inboxItemId, new InboxItemStatus(INBOX_ITEM_STATUS_READ_AND_COPIED)));

    }

    public Completable deleteInboxItem(int inboxItemId) {
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.deleteInboxItem(inboxItemId));
    }

    /**
     * Each id goes through deleteInboxItem, and the deletes run concurrently. One failure fails
     * the whole Completable, but deletes that already succeeded are not undone.
     */
    public Completable deleteInboxItems(List<Integer> inboxItemIds) {
        return mAuthStateService.withFreshTokens(Observable.fromIterable(inboxItemIds))
                                .flatMapCompletable(this::deleteInboxItem);
    }

    /**
     * Overwrites local storage with the server list after PIM completion. Unlike
     * syncShoppingListWithServer, it never checks for local changes. It emits true whenever the
     * save step is reached.
     */
    public Single<Boolean> downloadShoppingList() {
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.getShoppingList())
                                .flatMap(this::completeShoppingList)
                                .flatMap(shoppingList -> {
                                    mShoppingListStorage.saveShoppingListInStorage(shoppingList);
                                    return Single.just(true);
                                });
    }

    public Single<List<InboxItem>> getInbox() {
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.getInbox());
    }

    public Single<InboxItem> getInboxItem(int inboxItemId) {
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.getInboxItem(inboxItemId));
    }

    /**
     * Counts inbox items whose status equals "new" exactly. For example, statuses new, read and
     * new give 2, and an empty inbox gives 0.
     */
    public Single<Integer> getNewInboxItemAmount() {
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.getInbox())
                                .toObservable()
                                .flatMapIterable(inboxItems -> inboxItems)
                                .filter(inboxItem -> INBOX_ITEM_STATUS_NEW.equals(inboxItem.getStatus()))
                                .toList()
                                .flatMap(inboxItems -> Single.just(inboxItems.size()));
    }

    public Flowable<List<ShoppingListItem>> getShoppingListFromStorage() {
        return mShoppingListStorage.getShoppingListFromStorage();
    }

    public Flowable<Integer> getShoppingListItemQuantityFromStorage(String uuid) {
        return mShoppingListStorage.getShoppingListItemQuantityFromStorage(uuid);
    }

    /**
     * Leaves out "other" items and sums normalized price times quantity, looking the products up
     * in one PIM search; a number without a hit adds nothing. Duplicate product numbers keep the
     * last quantity only. With no Vellavik items the reduce starts from 0, so the total is 0.
     */
    public Single<Double> getTotalPriceOfShoppingList(List<ShoppingListViewItem> shoppingListViewItems) {
        // Items whose isOtherItem is true are dropped before the map is built. As a result, their
        // prices never enter the total.
        return Observable.fromIterable(shoppingListViewItems)
                         .filter(shoppingListViewItem -> !shoppingListViewItem.isOtherItem())
                         .map(ShoppingListViewItem::getShoppingListItem)
                         .toMap(ShoppingListItem::getPimSalesProductNumber, ShoppingListItem::getQuantity)
                         .flatMap(shoppingMap -> Observable.just(shoppingMap.keySet())
                                                           .flatMapSingle(mPimService::searchBySalesProductNumbers)
                                                           .flatMapIterable(Map::entrySet)
                                                           .filter(entry -> entry.getValue() != null)
                                                           .map(entry -> getNormalizedPrice(shoppingMap, entry.getValue()))
                                                           .reduce(0.d, (double1, double2) -> double1 + double2));
    }

    /**
     * The PATCH response becomes the result, so callers get the inbox item as the server returns
     * it after the change.
     */
    public Single<InboxItem> markInboxItemAsRead(int inboxItemId) {
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.updateInboxItemStatus(inboxItemId,
                                                                                                   new InboxItemStatus(INBOX_ITEM_STATUS_READ)));
    }

    /**
     * Logout only clears the local database. Nothing is sent to the server.
     */
    public void performLogout() {
        clearDatabase();
    }

    public void removeVellavikProductsFromStorage() {
        mShoppingListStorage.removeVellavikProductsFromStorage();
    }

    public void removeShoppingListItemFromStorage(String uuid) {
        mShoppingListStorage.removeShoppingListItemFromStorage(uuid);
    }

    public void removeShoppingListItemsFromStorage(List<ShoppingListItem> shoppingListItems) {
        mShoppingListStorage.removeShoppingListItemsFromStorage(shoppingListItems);
    }

    /**
     * The items are wrapped the same way as in copyItemsToShoppingList, with the list's other two
     * constructor arguments null. No local storage is touched.
     */
    public Completable sendShoppingListToPurchaser(List<ShoppingListItem> items) {
        final ShoppingList shoppingList = new ShoppingList(null, null, items);
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.sendShoppingListToPurchaser(shoppingList));
    }

    @SuppressWarnings("Convert2MethodRef")
    public Single<Boolean> syncShoppingListWithServer() {
        return mAuthStateService.withFreshTokens(mVellavikShoppingListService.getShoppingList())
                                .flatMap(shoppingListFromServer -> {
                                    final ShoppingList metaDataFromStorage = mShoppingListStorage.getShoppingListMetaDataFromStorage();
                                    // Without stored metadata there is nothing to compare. The
                                    // case is treated as server changes and ends in a full
                                    // download through the error handler below.
                                    if (metaDataFromStorage == null) {
                                        return Single.error(new Exception(SHOPPING_LIST_SYNC_ERROR_SERVER_HAS_CHANGES));
                                    }

                                    final String updatedAtFromServer = shoppingListFromServer.getUpdatedAt();
                                    final String updatedAtFromStorage = metaDataFromStorage.getUpdatedAt();
                                    final boolean hasLocalChanges = metaDataFromStorage.hasLocalChanges();
                                    if (hasLocalChanges) {
                                        // An equal updatedAt means the server list has not changed
                                        // since the last stored metadata. The local edits can then
                                        // be uploaded, and true only lets the chain continue to
                                        // the upload.
                                        if (updatedAtFromServer.equals(updatedAtFromStorage)) {
                                            return Single.just(true);
                                        } else {
                                            // Both sides changed. This error is not recovered
                                            // below and reaches the subscriber.
                                            return Single.error(new Exception(SHOPPING_LIST_SYNC_ERROR_LOCAL_AND_SERVER_CHANGES));
                                        }
                                    } else {
                                        if (updatedAtFromServer.equals(updatedAtFromStorage)) {
                                            // Nothing differs, yet this is still reported as an
                                            // error. It passes through the handler below
                                            // unchanged.
                                            return Single.error(new Exception(SHOPPING_LIST_SYNC_ERROR_ALREADY_SYNCED));
                                        } else {
                                            // No local edits and a different server timestamp: the
                                            // local copy is stale. The handler below replaces it.
                                            return Single.error(new Exception(SHOPPING_LIST_SYNC_ERROR_SERVER_HAS_CHANGES));
                                        }
                                    }
                                })
                                .flatMap(isShoppingListReadyForUpload -> mShoppingListStorage.getShoppingListFromStorage()
                                                                                             .first(new ArrayList<>()))
                                .flatMap(this::uploadShoppingList)
                                .onErrorResumeNext(throwable -> {
                                    if (SHOPPING_LIST_SYNC_ERROR_SERVER_HAS_CHANGES.equals(throwable.getMessage())) {
                                        // This download calls getShoppingList without
                                        // withFreshTokens. It then completes and saves the list
                                        // the same way downloadShoppingList does, and emits true.
                                        return mVellavikShoppingListService.getShoppingList()
                                                                          .flatMap(this::completeShoppingList)
                                                                          .flatMap(shoppingList -> {
                                                                              mShoppingListStorage.saveShoppingListInStorage(shoppingList);
                                                                              return Single.just(true);
                                                                          });

                                    } else {
                                        return Single.error(throwable);
                                    }
                                });
    }

    /**
     * Uploads whatever storage holds, with no timestamp or conflict check. It takes the first
     * emission of the storage Flowable, or an empty list if none comes.
     */
    public Single<Boolean> uploadShoppingList() {
        return mShoppingListStorage.getShoppingListFromStorage()
                                   .first(new ArrayList<>())
                                   .flatMap(this::uploadShoppingList);
    }

    private void clearDatabase() {
        mShoppingListStorage.clearDatabase();
    }

    /**
     * Same completion as completeInboxItem, applied to a downloaded ShoppingList. The list is
     * mutated in place, and its items arrive in lookup-finish order.
     */
    private Single<ShoppingList> completeShoppingList(ShoppingList shoppingList) {
        return Observable.fromIterable(shoppingList.getShoppingList())
                         .flatMap(this::completeShoppingListItem)
                         .toList()
                         .flatMap(shoppingListItems -> {
                             shoppingList.setShoppingList(shoppingListItems);
                             return Single.just(shoppingList);
                         });
    }

    /**
     * Items of type "other" are passed through as they are. A Vellavik item whose PIM lookup is
     * empty or fails becomes an outdated item that keeps its number and quantity, so a failed
     * lookup never drops an item.
     */
    private Observable<ShoppingListItem> completeShoppingListItem(ShoppingListItem shoppingListItem) {
        if (SHOPPING_LIST_ITEM_TYPE_OTHER.equals(shoppingListItem.getType())) {
            return Observable.just(shoppingListItem);
        }

        // Only the product number and the stored quantity carry over from the old item. Title,
        // type, image, category and link all come from the PIM model.
        return mAuthStateService.withFreshTokens(mPimService.searchBySalesProductNumber(shoppingListItem.getPimSalesProductNumber()))
                                .flatMap(pimProductModel -> {
                                    final PimProductModelProperties properties = pimProductModel.getProperties();
                                    return Observable.just(
                                        ShoppingListItem.createVellavikShoppingListItem(shoppingListItem.getPimSalesProductNumber(),
                                                                                       pimProductModel.getTitle(),
                                                                                       properties.getProductTypeName(),
                                                                                       pimProductModel.getImageUrl(),
                                                                                       properties.getApplicationCategory(),
                                                                                       pimProductModel.getSelfLinkHref(),
                                                                                       shoppingListItem.getQuantity()));
                                })
                                .switchIfEmpty(Observable.just(ShoppingListItem.createOutdatedVellavikShoppingListItem(
                                    shoppingListItem.getPimSalesProductNumber(),
                                    shoppingListItem.getQuantity())))
                                .onErrorResumeNext(throwable -> {
                                    // The error is logged before it is replaced with the outdated
                                    // item, so a failure stays visible in logs even though the
                                    // stream continues.
                                    Timber.e(throwable);
                                    return Observable.just(ShoppingListItem.createOutdatedVellavikShoppingListItem(
                                        shoppingListItem.getPimSalesProductNumber(),
                                        shoppingListItem.getQuantity()));
                                });
    }

    /**
     * Fetches the inbox item to get its id and items, then delegates to copyItemsToShoppingList.
     * The InboxItem that comes back is dropped by toCompletable.
     */
    private Completable copyInboxItemToShoppingList(Integer inboxItemId) {
        return mVellavikShoppingListService.getInboxItem(inboxItemId)
                                          .flatMap(inboxItem -> copyItemsToShoppingList(inboxItem.getId(), inboxItem.getShoppingList()))
                                          .toCompletable();
    }

    @SuppressWarnings("Convert2MethodRef")
    private Observable<MultipartBody.Part> downloadImageFromFirebase(String uuid, String firebaseImageUrl) {
        // The storage reference is resolved as soon as this method is called, not on subscription.
        final StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl(firebaseImageUrl);

        // getBytes is given FIREBASE_IMAGE_MAXIMUM_SIZE as its byte limit. Its task callbacks feed
        // the emitter, so the Observable emits at most one part.
        return Observable.<MultipartBody.Part>create(emitter -> storageReference.getBytes(FIREBASE_IMAGE_MAXIMUM_SIZE)
                                                            .addOnSuccessListener(bytes -> {
                                                                // The task can finish after the subscriber is gone,
                                                                // so each callback checks isDisposed before touching
                                                                // the emitter.
                                                                if (emitter.isDisposed()) {
                                                                    return;
                                                                }

                                                                final MultipartBody.Part part = MultipartBody.Part.createFormData(uuid,
                                                                                                                                  UPLOAD_IMAGE_FILE_NAME,
                                                                                                                                  RequestBody.create(
                                                                                                                                      MediaType.parse(
                                                                                                                                          UPLOAD_IMAGE_CONTENT_TYPE),
                                                                                                                                      bytes));

                                                                emitter.onNext(part);
                                                                emitter.onComplete();
                                                            })
                                                            .addOnFailureListener(e -> {
                                                                if (emitter.isDisposed()) {
                                                                    return;
                                                                }

                                                                // A failed download completes empty instead of
                                                                // raising an error. Only that item's image part is
                                                                // missing, and the upload still goes ahead with the
                                                                // other parts.
                                                                Timber.d(e);
                                                                emitter.onComplete();
                                                            }))
                             .compose(applyIOSchedulersToObservable());
    }

    /**
     * The quantity is found by the sales product number inside the returned model's properties,
     * not by the search key. Missing properties or an unmatched number give quantity 0, and a
     * missing price gives 0.0. Example: a price of 12.0 with a stored quantity of 3 returns 36.0.
     */
    private Double getNormalizedPrice(Map<String, Integer> shoppingMap, PimProductModel pimProductModel) {
        final PimProductModelProperties modelProperties = pimProductModel.getProperties();
        final Integer quantityOfItem = shoppingMap.get(modelProperties != null ? modelProperties.getSalesProductNumber() : "");
        final int quantity = quantityOfItem != null ? quantityOfItem : 0;
        return (modelProperties != null && modelProperties.getNormalizedPrice() != null)
               ? modelProperties.getNormalizedPrice() * quantity
               : 0.d;
    }

    /**
     * Works on the list the server returned from the upload, not on the local one. Items with an
     * imageUrl are passed to updateImageDataOfItems, and the full response list is passed on
     * unchanged.
     */
    private Single<ShoppingList> saveItemsWithUploadedImage(ShoppingList shoppingList) {
        return Observable.fromIterable(shoppingList.getShoppingList())
                         .filter(shoppingListItem -> shoppingListItem.getImageUrl() != null)
                         .toList()
                         .flatMap(shoppingListItems -> {
                             mShoppingListStorage.updateImageDataOfItems(shoppingListItems);
                             return Single.just(shoppingList);
                         });
    }

    @SuppressWarnings("Convert2MethodRef")
    private Single<Boolean> uploadShoppingList(List<ShoppingListItem> shoppingListItems) {
        // The JSON payload is built when this method is called, before subscription. It contains
        // every item, including those whose image is sent as a separate part.
        final String payload = Json.INSTANCE.getMoshi()
                                            .adapter(Types.newParameterizedType(List.class, ShoppingListItem.class))
                                            .toJson(shoppingListItems);
        final RequestBody shoppingListPart = RequestBody.create(MultipartBody.FORM, payload);

        // Only items with a Firebase image URL need a download. toList waits for every download,
        // so the upload starts only after all of them have emitted a part or completed empty.
        return mAuthStateService.withFreshTokens(Observable.fromIterable(shoppingListItems))
                                .filter(shoppingListItem -> shoppingListItem.getFirebaseImageUrl() != null)
                                .flatMap(shoppingListItem -> downloadImageFromFirebase(shoppingListItem.getUuid(),
                                                                                       shoppingListItem.getFirebaseImageUrl()))
                                .toList()
                                .flatMap(images -> mVellavikShoppingListService.uploadShoppingList(shoppingListPart, images))
                                .compose(RxUtils.INSTANCE.applySchedulerToSingle(mIoScheduler))
                                .flatMap(this::saveItemsWithUploadedImage)
                                .flatMap(shoppingList -> {
                                    // The list the server returned is stored through
                                    // updateShoppingListMetaDataInStorage. Later syncs read stored
                                    // metadata to compare updatedAt and check for local changes.
                                    mShoppingListStorage.updateShoppingListMetaDataInStorage(shoppingList);
                                    return Single.just(true);
                                });
    }

    private static <T> ObservableTransformer<T, T> applyIOSchedulersToObservable() {
        // Subscription, disposal and delivery all run on Schedulers.io. This keeps the Firebase
        // task start, its callbacks and any cancellation on io threads.
        return observableToTransform -> observableToTransform.subscribeOn(Schedulers.io())
                                                             .unsubscribeOn(Schedulers.io())
                                                             .observeOn(Schedulers.io());
    }
}
