/*
 * Manages a signed-in user's saved products and folders in the Firebase Realtime Database under
 * users/<uid>/myproducts, keeps their images in Firebase Storage under images, and returns each
 * operation as an RxJava type. Most operations defer their work so that
 * setupFirebaseReferenceOrThrow runs on subscription. That call binds the cached database and
 * storage references to the current user and connects the change listener, and performLogout
 * clears this state. Folders form a tree through each folder's parentFolder field, and products
 * link to folders through productsToFolders/<productId>/<folderId> = true. Deletes walk that tree
 * inside transactions, remove products left without any folder link, and collect image URLs for
 * storage deletion after commit. Reads are one-shot queries converted on a separate scheduler and
 * grouped into sections or a flattened folder hierarchy.
 */
package com.vellavik.apps.consumables.myproducts;

import android.text.TextUtils;

import com.vellavik.apps.consumables.myproducts.choosefolder.ChooseFolderItem;
import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchResult;
import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchService;
import com.vellavik.apps.consumables.myproducts.models.FolderFB;
import com.vellavik.apps.consumables.myproducts.models.ProductFB;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.utils.RxUtils;
import com.vellavik.apps.frameworks.services.dealers.DealerServiceExtensionsKt;
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseFlowable;
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseSingle;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

/**
 * Holds per-login state: the two references and mFirebaseInitialized are set together by
 * setupFirebaseReferenceOrThrow and cleared together by tearDownFirebase, so the references are
 * null whenever the flag is false.
 */
public class MyProductsService {

    private final EanSearchService mEanSearchService;
    /**
     * Used only by searchForEAN, to get the base query map for the EAN lookup.
     */
    private final God mGod;
    /**
     * Applied only to the three Singles that read the current user's node directly:
     * migrateAnonymousUserImages, removeAllImagesFromCloudStorage and removeVellavikProducts.
     */
    private final Scheduler mIoScheduler;

    /**
     * Scheduler that every FirebaseSingle and the FirebaseFlowable are created with; converted
     * results are then moved onto mConversionScheduler.
     */
    private final Scheduler mFirebaseScheduler;

    /**
     * Created once in the constructor, connected to the user's myproducts reference during setup
     * and disconnected on logout, so the same instance is reused across logins.
     */
    private final FirebaseFlowable mFirebaseUpdateListener;
    /**
     * Emits true for each listener emission; loadFolderContent treats every emission as a reload
     * signal and ignores its payload.
     */
    private final Flowable<Boolean> mUpdateListener;

    private DatabaseReference mMyProductsDatabaseReference;
    private StorageReference mMyProductsStorageReference;

    /**
     * Snapshot-to-model mapping runs here, after observeOn, so the Firebase scheduler only
     * delivers raw snapshots.
     */
    private final Scheduler mConversionScheduler;

    /**
     * Guards setupFirebaseReferenceOrThrow so binding, the root folder write and listener
     * connection happen once per login.
     */
    private boolean mFirebaseInitialized;

    /**
     * Only stores collaborators and builds the listener chain; nothing touches Firebase until a
     * deferred operation is subscribed.
     */
    public MyProductsService(EanSearchService eanSearchService, God god, Scheduler ioScheduler, Scheduler firebaseScheduler, Scheduler conversionScheduler) {
        mEanSearchService = eanSearchService;
        mGod = god;
        mIoScheduler = ioScheduler;
        mFirebaseScheduler = firebaseScheduler;
        mConversionScheduler = conversionScheduler;
        mFirebaseUpdateListener = FirebaseFlowable.create(firebaseScheduler);
        mUpdateListener = mFirebaseUpdateListener.map(s -> true);
    }

    /**
     * Removes the product's link to one folder and, if that leaves the product with no folder
     * links, deletes the product node too, all in one transaction on myproducts. Example: a
     * product linked to A and B deleted from A keeps its node; deleted again from B, the node
     * goes. No storage image is removed here.
     */
    public Completable deleteVellavikProduct(String folderId, String productId) {
        return Completable.defer(() -> {
            // Inside defer, so a missing signed-in user reaches the subscriber as onError with
            // IllegalStateException rather than being thrown from this method.
            setupFirebaseReferenceOrThrow();
            return Completable.create(emitter -> mMyProductsDatabaseReference.runTransaction(new CompletableTransactionHandler(emitter, mutableData -> {
                MutableData productsToFoldersChild = mutableData.child("productsToFolders").child(productId);
                productsToFoldersChild.child(folderId).setValue(null);
                // Checked after the clear, so it sees the link map without folderId; an empty map
                // means no folder still holds the product.
                if (!productsToFoldersChild.hasChildren()) {
                    mutableData.child("products").child(productId).setValue(null);
                }
                return Transaction.success(mutableData);
            })));
        });
    }

    /**
     * Deletes the folder, all its descendant folders and the links to them, then deletes products
     * left without any folder and, after commit, their user-uploaded images and the folders'
     * images.
     */
    public Completable deleteFolder(final String folderId) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            // Shared between the transaction body and doOnComplete; a fresh list is made for each
            // subscription because defer reruns this block.
            List<String> imagesToDelete = new ArrayList<>();
            return Completable.create(emitter -> mMyProductsDatabaseReference.runTransaction(new CompletableTransactionHandler(emitter, mutableData -> {
                // Firebase may run a transaction body several times, first on cached data and
                // again after conflicts, so each attempt starts with an empty list and only the
                // last attempt's URLs remain.
                imagesToDelete.clear();
                // An empty myproducts node has nothing to delete, so the data is returned
                // unchanged.
                if (mutableData.getValue() == null)
                    return Transaction.success(mutableData);
                Set<String> productsToDelete = new HashSet<>();
                // Gathers every product linked to the folder or any descendant; removeProducts
                // then deletes only those that have no folder link left.
                deleteFolder(mutableData, folderId, imagesToDelete, productsToDelete);
                removeProducts(mutableData.child("products"), mutableData.child("productsToFolders"), productsToDelete, imagesToDelete);
                // Storage deletes run only after the transaction completes, using the images
                // collected by the last attempt of the body.
                return Transaction.success(mutableData);
            }))).doOnComplete(() -> removeImagesFromCloudStorage(imagesToDelete));
        });
    }

    /**
     * Unlinks the selected products from sourceFolderId only and deletes the selected folders
     * recursively, then removes products no longer in any folder. Example: product P in folders X
     * and Y, deleted from X, keeps its node because the Y link remains.
     */
    public Completable deleteItems(final String sourceFolderId, final List<String> selectedProductIds, final List<String> selectedFolderIds) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            List<String> imagesToDelete = new ArrayList<>();
            return Completable.create(emitter -> mMyProductsDatabaseReference.runTransaction(new CompletableTransactionHandler(emitter, mutableData -> {
                imagesToDelete.clear();
                if (mutableData.getValue() == null)
                    return Transaction.success(mutableData);
                Set<String> productsToDelete = new HashSet<>();
                MutableData productsChild = mutableData.child("products");
                MutableData productsToFoldersChild = mutableData.child("productsToFolders");
                // Each selected product is recorded as a candidate even though it may still sit in
                // other folders; removeProducts makes the final decision.
                for (String productId : selectedProductIds) {
                    productsToFoldersChild.child(productId).child(sourceFolderId).setValue(null);
                    productsToDelete.add(productId);
                }
                for (String folderId : selectedFolderIds) {
                    deleteFolder(mutableData, folderId, imagesToDelete, productsToDelete);
                }
                // Runs once after all selections, so each candidate is checked against the links
                // that remain after every unlink and folder delete in this attempt.
                removeProducts(productsChild, productsToFoldersChild, productsToDelete, imagesToDelete);
                return Transaction.success(mutableData);
            }))).doOnComplete(() -> removeImagesFromCloudStorage(imagesToDelete));
        });
    }

    /**
     * Deletes a user-created product: its storage image if imageUrl is given, then its product
     * node and all its folder links.
     */
    public Completable deleteOtherProduct(String otherProductId, String imageUrl) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            // Both paths go into one multi-path updateChildren call, so the product node and its
            // links are removed together; a null value deletes a path.
            Map<String, Object> fbUpdate = new HashMap<>();
            fbUpdate.put("products/" + otherProductId, null);
            fbUpdate.put("productsToFolders/" + otherProductId, null);
            return Completable.create(emitter -> {
                // With an image, the database update starts only after the storage delete
                // succeeds; a failed delete errors the Completable and leaves both nodes in place.
                if (imageUrl != null) {
                    //delete image
                    FirebaseStorage.getInstance().getReferenceFromUrl(imageUrl).delete()
                                   .addOnSuccessListener(aVoid -> mMyProductsDatabaseReference.updateChildren(fbUpdate).addOnSuccessListener(aVoid1 -> {
                                       // Each emitter call is guarded by isDisposed so a listener
                                       // firing after the subscriber disposed does nothing.
                                       if (!emitter.isDisposed())
                                           emitter.onComplete();
                                   }).addOnFailureListener(e -> {
                                       if (!emitter.isDisposed())
                                           emitter.onError(e);
                                   }))
                                   .addOnFailureListener(e -> {
                                       if (!emitter.isDisposed())
                                           emitter.onError(e);
                                   });
                } else {
                    mMyProductsDatabaseReference.updateChildren(fbUpdate).addOnSuccessListener(aVoid -> {
                        if (!emitter.isDisposed())
                            emitter.onComplete();
                    }).addOnFailureListener(e -> {
                        if (!emitter.isDisposed())
                            emitter.onError(e);
                    });
                }
            });
        });
    }

    /**
     * Starts at the root folder with depth 0, an empty label and allowed true, walks the tree
     * through getSubFolder and sorts the flattened result by ChooseFolderItem's natural ordering.
     * Folders in excludedSubfolderIds, and every folder below them, are returned with allowed
     * false rather than left out.
     */
    public Single<List<ChooseFolderItem>> getFolderHierarchy(final List<String> excludedSubfolderIds) {
        return Single.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return getFolder("root", 0, "", true, excludedSubfolderIds).flatMapObservable(folder -> getSubFolder(folder, excludedSubfolderIds)).toSortedList();
        });
    }

    /**
     * Each listener emission triggers a fresh one-shot read of the folder's subfolders and
     * products, so the Flowable emits the full section list again on every emission; flatMap lets
     * such reads overlap.
     */
    public Flowable<List<MyProductsSection>>  loadFolderContent(String folderId) {
        return Flowable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return subscribeToMyProducts().flatMap(aBoolean -> getMyProductSections(folderId).toFlowable());
        });
    }

    /**
     * Sets the given user as owner in the metadata of all images of the current user's products and folders
     */
    public Single<Boolean> migrateAnonymousUserImages(final String userId) {
        // Builds the reference from the current user directly instead of calling
        // setupFirebaseReferenceOrThrow, so the cached references and listener stay untouched.
        final DatabaseReference dbref = createMyProductsDatabaseReference(FirebaseAuth.getInstance().getCurrentUser().getUid());
        // The transaction serves to read products and folders; the body returns the data unchanged
        // and only starts storage metadata updates, whose results are not awaited.
        return Single.<Boolean>create(emitter -> dbref.runTransaction(new SingleTransactionHandler(emitter, mutableData -> {
            if (mutableData.getValue() == null)
                return Transaction.success(mutableData);
            FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
            for (MutableData myProduct : mutableData.child("products").getChildren()) {
                // Entries with vellavikUID are catalogue products. Only user-created products own
                // uploaded images.
                if (!myProduct.hasChild("vellavikUID") && myProduct.hasChild("imageURL")) {
                    String imageURL = myProduct.child("imageURL").getValue(String.class);
                    StorageReference storageReference = firebaseStorage.getReferenceFromUrl(imageURL);
                    // updateMetadata changes only the fields set on the builder, so this adds the
                    // owner custom key and keeps the existing content type and creator.
                    storageReference.updateMetadata(new StorageMetadata.Builder().setCustomMetadata("owner", userId).build());
                }
            }
            // Folders carry no vellavikUID, so every folder with an imageURL is updated.
            for (MutableData folder : mutableData.child("folders").getChildren()) {
                if (folder.hasChild("imageURL")) {
                    String imageURL = folder.child("imageURL").getValue(String.class);
                    StorageReference storageReference = firebaseStorage.getReferenceFromUrl(imageURL);
                    storageReference.updateMetadata(new StorageMetadata.Builder().setCustomMetadata("owner", userId).build());
                }
            }
            return Transaction.success(mutableData);
        }))).compose(RxUtils.INSTANCE.applySchedulerToSingle(mIoScheduler));
    }

    /**
     * Writes the "myproducts" node of the given snapshot into the current user's database
     */
    public void migrateAnonymousUserProducts(final DataSnapshot dataSnapshot) {
        // Not deferred: without a signed-in user IllegalStateException is thrown straight to the
        // caller.
        setupFirebaseReferenceOrThrow();
        DataSnapshot myproductsSnapshot = dataSnapshot.child("myproducts");
        if (myproductsSnapshot.exists()) {
            // setValue replaces the whole myproducts node with the snapshot's value, dropping
            // whatever was there; the write's completion is not observed.
            mMyProductsDatabaseReference.setValue(myproductsSnapshot.getValue());
        }
    }

    /**
     * Relinks the selected products from sourceFolderId to targetFolderId and reparents the
     * selected folders, in one transaction.
     */
    public Completable moveItemsToExistingFolder(final String sourceFolderId, final String targetFolderId, final List<String> selectedFolderIds, final List<String> selectedProductIds) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            // With equal ids every product link would be cleared and set back and every folder
            // keeps its parent, so it completes without a transaction.
            if (sourceFolderId.equals(targetFolderId)) {
                return Completable.complete();
            }
            return Completable.create(emitter -> mMyProductsDatabaseReference.runTransaction(new CompletableTransactionHandler(emitter, mutableData -> {
                if (mutableData.getValue() == null)
                    return Transaction.success(mutableData);

                MutableData productsToFoldersChild = mutableData.child("productsToFolders");
                // Only the source entry is swapped for the target entry, so links to other folders
                // are kept and a product in several folders only leaves the source.
                for (String productId : selectedProductIds) {
                    productsToFoldersChild.child(productId).child(sourceFolderId).setValue(null);
                    productsToFoldersChild.child(productId).child(targetFolderId).setValue(true);
                }

                MutableData foldersChild = mutableData.child("folders");
                // Only parentFolder changes; subfolders and product links move along because they
                // refer to folder ids, not paths.
                for (String folderId : selectedFolderIds) {
                    foldersChild.child(folderId).child("parentFolder").setValue(targetFolderId);
                }

                return Transaction.success(mutableData);
            })));
        });
    }

    /**
     * Creates a folder titled newFolderTitle under targetFolderId and moves the selected products
     * and folders from sourceFolderId into it, all in one transaction.
     */
    public Completable moveItemsToNewFolder(final String sourceFolderId, final String targetFolderId, final String newFolderTitle, final List<String> selectedFolderIds, final List<String> selectedProductIds) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return Completable.create(emitter -> mMyProductsDatabaseReference.runTransaction(new CompletableTransactionHandler(emitter, mutableData -> {
                if (mutableData.getValue() == null)
                    return Transaction.success(mutableData);

                MutableData foldersChild = mutableData.child("folders");
                // Generated inside the body, so every attempt gets its own id and only the
                // committing attempt's folder and links are stored.
                String newFolderId = UUID.randomUUID().toString();
                // The arguments follow the order used elsewhere here (title, image URL, image
                // timestamp, parent); a new folder has no image.
                FolderFB fbFolder = new FolderFB(newFolderTitle, null, null, targetFolderId);
                foldersChild.child(newFolderId).setValue(fbFolder);

                MutableData productsToFoldersChild = mutableData.child("productsToFolders");
                for (String productId : selectedProductIds) {
                    productsToFoldersChild.child(productId).child(sourceFolderId).setValue(null);
                    productsToFoldersChild.child(productId).child(newFolderId).setValue(true);
                }

                for (String folderId : selectedFolderIds) {
                    foldersChild.child(folderId).child("parentFolder").setValue(newFolderId);
                }

                return Transaction.success(mutableData);
            })));
        });
    }

    /**
     * Disconnects the listener and clears the cached references, so the next operation binds to
     * whoever is signed in then.
     */
    public void performLogout() {
        tearDownFirebase();
    }

    /**
     * Reads the current user's node through a transaction to gather image URLs of user-created
     * products and of all folders, then starts their storage deletes; database data is left
     * unchanged.
     */
    public Single<Boolean> removeAllImagesFromCloudStorage() {
        final DatabaseReference dbref = createMyProductsDatabaseReference(FirebaseAuth.getInstance().getCurrentUser().getUid());
        return Single.<Boolean>create(emitter -> dbref.runTransaction(new SingleTransactionHandler(emitter, mutableData -> {
            if (mutableData.getValue() == null)
                return Transaction.success(mutableData);
            List<String> imagesToDelete = new ArrayList<>();
            for (MutableData myProduct : mutableData.child("products").getChildren()) {
                if (!myProduct.hasChild("vellavikUID") && myProduct.hasChild("imageURL")) {
                    imagesToDelete.add(myProduct.child("imageURL").getValue(String.class));
                }
            }

            for (MutableData folder : mutableData.child("folders").getChildren()) {
                if (folder.hasChild("imageURL")) {
                    imagesToDelete.add(folder.child("imageURL").getValue(String.class));
                }
            }
            // Deletes are started from the body without waiting for them; the body returns the
            // data as it found it.
            removeImagesFromCloudStorage(imagesToDelete);
            return Transaction.success(mutableData);
        }))).compose(RxUtils.INSTANCE.applySchedulerToSingle(mIoScheduler));
    }

    /**
     * Removes every catalogue product and its folder links from the current user's node, using the
     * same direct reference as migrateAnonymousUserImages.
     */
    public Single<Boolean> removeVellavikProducts() {
        final DatabaseReference dbref = createMyProductsDatabaseReference(FirebaseAuth.getInstance().getCurrentUser().getUid());

        return Single.<Boolean>create(emitter -> dbref.runTransaction(new SingleTransactionHandler(emitter, mutableData -> {
            if (mutableData.getValue() == null)
                return Transaction.success(mutableData);
            for (MutableData myProduct : mutableData.child("products").getChildren()) {
                // Only nodes with vellavikUID are removed; user-created products and all folders
                // stay.
                if (myProduct.hasChild("vellavikUID")) {
                    mutableData.child("productsToFolders").child(myProduct.getKey()).setValue(null);
                    myProduct.setValue(null);
                }
            }
            return Transaction.success(mutableData);
        }))).compose(RxUtils.INSTANCE.applySchedulerToSingle(mIoScheduler));
    }

    /**
     * Adds catalogue products to an existing folder through one multi-path update.
     */
    public Completable saveVellavikProductsToExistingFolder(final List<ProductModel> products, final String targetFolderId) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return Completable.create(emitter -> {
                Map<String, Object> imageNodesDBUpdate = new HashMap<>();
                for (ProductModel product : products) {
                    // Derived from the product URL, so saving the same catalogue product again
                    // writes to the same node and adds another folder link to it.
                    String vellavikAccessoryId = generateVellavikAccessoryId(product.getUrl());
                    String productImageUrl = product.getProductImageUrl();
                    // The catalogue image URL is stored as given and nothing is uploaded to
                    // storage; the current time is stored as the image timestamp.
                    ProductFB fbProduct = new ProductFB(product.getProductName(), product.getProductTypeName(), product.getSalesProductNumber(), productImageUrl, System.currentTimeMillis(), product.getUrl(), product.getApplicationCategory());
                    // A path-style key replaces the whole node at that path, so an earlier copy of
                    // the product is overwritten while its existing productsToFolders entries
                    // stay.
                    imageNodesDBUpdate.put("products/" + vellavikAccessoryId, fbProduct.toMap());
                    imageNodesDBUpdate.put("productsToFolders/" + vellavikAccessoryId + "/" + targetFolderId, true);
                }
                // Completion is signalled right after the update is issued; the Completable does
                // not wait for the server result.
                mMyProductsDatabaseReference.updateChildren(imageNodesDBUpdate);
                if (!emitter.isDisposed())
                    emitter.onComplete();
            });
        });
    }

    /**
     * Same as saveVellavikProductsToExistingFolder, but first creates a folder under
     * targetFolderId and links the products to that folder instead.
     */
    public Completable saveVellavikProductsToNewFolder(final List<ProductModel> products, final String targetFolderId, final String newFolderTitle) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return Completable.create(emitter -> {
                Map<String, Object> imageNodesDBUpdate = new HashMap<>();
                // The folder node and all links to it go into the same multi-path update, so they
                // are written together.
                String newFolderId = UUID.randomUUID().toString();
                FolderFB folder = new FolderFB(newFolderTitle, null, null, targetFolderId);
                imageNodesDBUpdate.put("folders/" + newFolderId, folder.toMap());

                for (ProductModel product : products) {
                    String vellavikAccessoryId = generateVellavikAccessoryId(product.getUrl());
                    String productImageUrl = product.getProductImageUrl();
                    ProductFB fbProduct = new ProductFB(product.getProductName(), product.getProductTypeName(), product.getSalesProductNumber(), productImageUrl, System.currentTimeMillis(), product.getUrl(), product.getApplicationCategory());
                    imageNodesDBUpdate.put("products/" + vellavikAccessoryId, fbProduct.toMap());
                    imageNodesDBUpdate.put("productsToFolders/" + vellavikAccessoryId + "/" + newFolderId, true);
                }

                mMyProductsDatabaseReference.updateChildren(imageNodesDBUpdate);
                if (!emitter.isDisposed())
                    emitter.onComplete();
            });
        });
    }

    /**
     * Creates a folder under targetFolderId, uploading imageBytes first when given and storing the
     * image location in the folder node.
     */
    public Completable saveFolder(final String targetFolderId, final String title, final byte[] imageBytes) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return Completable.create(emitter -> {
                String folderId = UUID.randomUUID().toString();
                if (imageBytes != null) {
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    StorageMetadata metadata = new StorageMetadata.Builder()
                            .setContentType("image/jpg")
                            .setCustomMetadata("creator", userId)
                            .build();
                    // The image is named after the new folder id, so updateFolder for this folder
                    // later writes to the same storage object.
                    StorageReference foldersImageReference = mMyProductsStorageReference.child(folderId + ".jpg");

                    // The folder node is written only after the upload succeeds; a failed upload
                    // errors the Completable and writes nothing to the database.
                    foldersImageReference.putBytes(imageBytes, metadata).addOnSuccessListener(taskSnapshot -> {
                        String downloadUrl = foldersImageReference.toString();
                        FolderFB changedFolder = new FolderFB(title, downloadUrl, System.currentTimeMillis(), targetFolderId);
                        Map<String, Object> folderUpdateNodes = new HashMap<>();
                        folderUpdateNodes.put("folders/" + folderId, changedFolder.toMap());
                        mMyProductsDatabaseReference.updateChildren(folderUpdateNodes);
                        if (!emitter.isDisposed())
                            emitter.onComplete();
                    }).addOnFailureListener(e -> {
                        if (!emitter.isDisposed())
                            emitter.onError(e);
                    });
                } else {
                    //there is no image uploaded
                    FolderFB changedFolder = new FolderFB(title, null, null, targetFolderId);
                    Map<String, Object> folderUpdateNodes = new HashMap<>();
                    folderUpdateNodes.put("folders/" + folderId, changedFolder.toMap());
                    mMyProductsDatabaseReference.updateChildren(folderUpdateNodes);
                    if (!emitter.isDisposed())
                        emitter.onComplete();
                }
            });
        });
    }

    /**
     * Creates a user-created product linked to targetFolderId; with imageBytes it uploads first
     * and writes the product and link only after the upload succeeds.
     */
    public Completable saveOtherProduct(final String targetFolderId, final String productTitle, final String productSubtitle, final String productReferenceNumber, final byte[] imageBytes) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return Completable.create(emitter -> {
                // A random id rather than the URL hash used for catalogue products, so each call
                // creates a separate product.
                String productId = UUID.randomUUID().toString();
                if (imageBytes != null) {
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    StorageMetadata metadata = new StorageMetadata.Builder()
                            .setContentType("image/jpg")
                            .setCustomMetadata("creator", userId)
                            .build();
                    StorageReference productsImageReference = mMyProductsStorageReference.child(productId + ".jpg");

                    productsImageReference.putBytes(imageBytes, metadata).addOnSuccessListener(taskSnapshot -> {
                        String downloadUrl = productsImageReference.toString();
                        ProductFB changedProduct = new ProductFB(productTitle, productSubtitle, productReferenceNumber, downloadUrl, System.currentTimeMillis(), null, null);
                        Map<String, Object> productUpdateNodes = new HashMap<>();
                        productUpdateNodes.put("products/" + productId, changedProduct.toMap());
                        productUpdateNodes.put("productsToFolders/" + productId + "/" + targetFolderId, true);
                        mMyProductsDatabaseReference.updateChildren(productUpdateNodes);
                        if (!emitter.isDisposed())
                            emitter.onComplete();
                    }).addOnFailureListener(e -> {
                        if (!emitter.isDisposed())
                            emitter.onError(e);
                    });
                } else {
                    //there is no image uploaded
                    ProductFB changedProduct = new ProductFB(productTitle, productSubtitle, productReferenceNumber, null, null, null, null);
                    Map<String, Object> productUpdateNodes = new HashMap<>();
                    productUpdateNodes.put("products/" + productId, changedProduct.toMap());
                    productUpdateNodes.put("productsToFolders/" + productId + "/" + targetFolderId, true);
                    mMyProductsDatabaseReference.updateChildren(productUpdateNodes);
                    if (!emitter.isDisposed())
                        emitter.onComplete();
                }
            });
        });
    }

    /**
     * Puts the code under the ean key into the map from mGod.getEanSearchConfig and hands it to
     * EanSearchService; no Firebase setup is involved.
     */
    public Single<List<EanSearchResult>> searchForEAN(String ean) {
        Map<String, String> queryConfig = mGod.getEanSearchConfig();
        queryConfig.put("ean", ean);
        return mEanSearchService.searchForEAN(queryConfig);
    }

    /**
     * Updates a folder's title and, when imageBytes is given, its image; emits the map of fields
     * written, either title alone or title with imageURL and imageETag.
     */
    public Single<Map<String, Object>> updateFolder(final String folderId, final String title, final byte[] imageBytes) {
        return Single.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return Single.create(emitter -> {
                if (imageBytes != null) {
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    StorageMetadata metadata = new StorageMetadata.Builder()
                            .setContentType("image/jpg")
                            .setCustomMetadata("creator", userId)
                            .build();
                    StorageReference foldersImageReference = mMyProductsStorageReference.child(folderId + ".jpg");

                    foldersImageReference.putBytes(imageBytes, metadata).addOnSuccessListener(taskSnapshot -> {
                        String downloadUrl = foldersImageReference.toString();
                        Map<String, Object> folderUpdateNodes = new HashMap<>();
                        folderUpdateNodes.put("title", title);
                        folderUpdateNodes.put("imageURL", downloadUrl);
                        folderUpdateNodes.put("imageETag", System.currentTimeMillis());
                        // updateChildren on the folder node changes only these keys, keeping
                        // parentFolder and any other fields.
                        mMyProductsDatabaseReference.child("folders").child(folderId).updateChildren(folderUpdateNodes);
                        if (!emitter.isDisposed())
                            emitter.onSuccess(folderUpdateNodes);
                    }).addOnFailureListener(e -> {
                        if (!emitter.isDisposed())
                            emitter.onError(e);
                    });

                } else {
                    //there is no image uploaded
                    Map<String, Object> folderUpdateNodes = new HashMap<>();
                    folderUpdateNodes.put("title", title);
                    mMyProductsDatabaseReference.child("folders").child(folderId).updateChildren(folderUpdateNodes);
                    if (!emitter.isDisposed())
                        emitter.onSuccess(folderUpdateNodes);
                }
            });
        });
    }

    /**
     * Updates the name, subtitle and order number of a product, plus its image when imageBytes is
     * given; the image path is fixed by productId.
     */
    public Completable updateOtherProduct(String productId, String productTitle, String productSubtitle, String productReferenceNumber, byte[] imageBytes) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return Completable.create(emitter -> {
                if (imageBytes != null) {
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    StorageMetadata metadata = new StorageMetadata.Builder()
                            .setContentType("image/jpg")
                            .setCustomMetadata("creator", userId)
                            .build();
                    // Uses the same productId.jpg path as saveOtherProduct, so a new upload
                    // replaces the product's previous image object in place.
                    StorageReference productsImageReference = mMyProductsStorageReference.child(productId + ".jpg");

                    productsImageReference.putBytes(imageBytes, metadata).addOnSuccessListener(taskSnapshot -> {
                        String downloadUrl = productsImageReference.toString();
                        Map<String, Object> productUpdateNodes = new HashMap<>();
                        productUpdateNodes.put("name", productTitle);
                        productUpdateNodes.put("subtitle", productSubtitle);
                        productUpdateNodes.put("orderNumber", productReferenceNumber);
                        productUpdateNodes.put("imageURL", downloadUrl);
                        // Set to the upload time, so the stored value changes with every new image
                        // even though imageURL stays the same.
                        productUpdateNodes.put("imageETag", System.currentTimeMillis());
                        mMyProductsDatabaseReference.child("products").child(productId).updateChildren(productUpdateNodes);
                        if (!emitter.isDisposed())
                            emitter.onComplete();
                    }).addOnFailureListener(e -> {
                        if (!emitter.isDisposed())
                            emitter.onError(e);
                    });

                } else {
                    //there is no image uploaded
                    Map<String, Object> productUpdateNodes = new HashMap<>();
                    productUpdateNodes.put("name", productTitle);
                    productUpdateNodes.put("subtitle", productSubtitle);
                    productUpdateNodes.put("orderNumber", productReferenceNumber);
                    mMyProductsDatabaseReference.child("products").child(productId).updateChildren(productUpdateNodes);
                    if (!emitter.isDisposed())
                        emitter.onComplete();
                }
            });
        });
    }

    /**
     * Turns each child of a folders query result into an item keyed by folder id; children whose
     * value converts to null are skipped.
     */
    private List<MyProductsItem> convertFoldersToMyProductsItems(DataSnapshot dataSnapshot) {
        List<MyProductsItem> folders = new ArrayList<>();
        for (DataSnapshot folderSnapshot : dataSnapshot.getChildren()) {
            FolderFB folderFB = folderSnapshot.getValue(FolderFB.class);
            if (folderFB != null) {
                folders.add(new MyProductsItem(folderSnapshot.getKey(), folderFB));
            }
        }
        return folders;
    }

    /**
     * Fails with the exception from getValueOrThrow instead of returning null, which errors the
     * enclosing Single.
     */
    private FolderFB convertToFolderFB(DataSnapshot dataSnapshot) throws Exception {
        return DealerServiceExtensionsKt.getValueOrThrow(dataSnapshot, FolderFB.class);
    }

    /**
     * Keeps only the child keys, in the order the snapshot yields them.
     */
    private List<String> convertToIdList(DataSnapshot dataSnapshot) {
        List<String> ids = new ArrayList<>();
        for (DataSnapshot folderSnapshot : dataSnapshot.getChildren()) {
            ids.add(folderSnapshot.getKey());
        }
        return ids;
    }

    /**
     * users/<userId>/myproducts holds the folders, products and productsToFolders children used
     * throughout this class.
     */
    private DatabaseReference createMyProductsDatabaseReference(String userId) {
        return FirebaseDatabase.getInstance().getReference().child("users").child(userId).child("myproducts");
    }

    /*
    * Delete folder with id folderId and all subfolders and products
    *
    * mutableData: The database node containing "folders" and "productsToFolders"
    * folderId: The folder that should be deleted
    * imagesToDelete: A collecter param: Used to collect all images that should be deleted
    * productsToDelete: A collecter param: Used to collect all products that should be deleted
    * */
    private void deleteFolder(MutableData mutableData, final String folderId, List<String> imagesToDelete, Set<String> productsToDelete) {
        // deleteFromFolders recurses back into this method for each subfolder, so the product
        // links of every descendant are cleared as well.
        if (mutableData != null) {
            deleteFromFolders(mutableData, folderId, imagesToDelete, productsToDelete);
            deleteFromProductsToFolders(mutableData, folderId, productsToDelete);
        }
    }

    /**
     * Deletes the folder node, then scans all folders for ones whose parentFolder is folderId and
     * recurses into each. Example: deleting A where B and C have parent A and D has parent B, with
     * B iterated before C, removes A, B, D, then C, collecting each folder's imageURL on the way.
     */
    private void deleteFromFolders(MutableData mutableData, final String folderId, List<String> imagesToDelete, Set<String> productsToDelete) {
        MutableData foldersChild = mutableData.child("folders");
        MutableData folder = foldersChild.child(folderId);
        if (folder != null) {
            if (folder.hasChild("imageURL")) {
                imagesToDelete.add(folder.child("imageURL").getValue(String.class));
            }
            folder.setValue(null);
            for (MutableData child : foldersChild.getChildren()) {
                if (folderId.equals(child.child("parentFolder").getValue(String.class))) {
                    deleteFolder(mutableData, child.getKey(), imagesToDelete, productsToDelete);
                }
            }
        }
    }

    /**
     * Clears the folderId entry in each product's link map and records every product that had one,
     * so removeProducts can check whether it still belongs to another folder.
     */
    private void deleteFromProductsToFolders(MutableData mutableData, final String folderId, Set<String> productsToDelete) {
        for (MutableData productWrapper : mutableData.child("productsToFolders").getChildren()) {
            for (MutableData child : productWrapper.getChildren()) {
                if (folderId.equals(child.getKey())) {
                    child.setValue(null);
                    productsToDelete.add(productWrapper.getKey());
                }
            }
        }
    }

    /*
    * Create an MD5 of the products article link. This can be used as the products id.
    * */
    private String generateVellavikAccessoryId(String link) {
        // Null or empty links, and a missing MD5 implementation, fall through to a random UUID, so
        // such products get a new id on every save.
        if (!TextUtils.isEmpty(link)) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset.
                md.update(link.getBytes());
                byte[] digest = md.digest();
                // Signum 1 keeps the 128-bit digest non-negative, so toString(16) has no minus
                // sign.
                BigInteger bigInt = new BigInteger(1, digest);
                StringBuilder imageItemId = new StringBuilder(bigInt.toString(16));
                // toString(16) drops leading zero digits: a digest whose first byte is 0x0a prints
                // as 31 hex characters and gets one 0 prepended to reach 32.
                while (imageItemId.length() < 32) {
                    imageItemId.insert(0, "0");
                }
                return imageItemId.toString();
            } catch (NoSuchAlgorithmException e) {
                Timber.d(e);
            }
        }
        return UUID.randomUUID().toString();
    }

    /**
     * Reads one folder once and wraps it with its depth and label. allowed is false when the
     * parent was not allowed or when this id is in excludedFolderIds, and true otherwise.
     */
    private Single<ChooseFolderItem> getFolder(final String id, final int depth, final String label, final boolean allowed, List<String> excludedFolderIds) {
        return FirebaseSingle.create(mMyProductsDatabaseReference.child("folders").child(id), mFirebaseScheduler)
                             .observeOn(mConversionScheduler)
                             .map(this::convertToFolderFB)
                             .flatMap(folderFB -> {
                                 if (allowed) {
                                     if (excludedFolderIds != null && excludedFolderIds.contains(id)) {
                                         return Single.just(new ChooseFolderItem(id, depth, label, false, folderFB));
                                     }
                                     return Single.just(new ChooseFolderItem(id, depth, label, true, folderFB));
                                 } else {
                                     return Single.just(new ChooseFolderItem(id, depth, label, false, folderFB));
                                 }
                             });
    }

    /**
     * Reads one product node once and wraps it with its key; a value that cannot be converted
     * errors the Single.
     */
    private Single<MyProductsItem> getMyProduct(final String key) {
        return FirebaseSingle.create(mMyProductsDatabaseReference.child("products").child(key), mFirebaseScheduler)
                             .observeOn(mConversionScheduler)
                             .map(snapshot -> DealerServiceExtensionsKt.getValueOrThrow(snapshot, ProductFB.class))
                             .flatMap(productFB -> Single.just(new MyProductsItem(key, productFB)));
    }

    /**
     * Combines the two reads once both finish; an error from getSubFolder fails the zip, while
     * getProducts reports none.
     */
    private Single<List<MyProductsSection>> getMyProductSections(String folderId) {
        return Single.zip(getSubFolder(folderId), getProducts(folderId), (myProductsFolders, myProductsItems) -> {
            List<MyProductsSection> myProductsSections = new ArrayList<>();
            List<MyProductsItem> otherProducts = new ArrayList<>();
            Map<String, List<MyProductsItem>> vellavikProducts = new HashMap<>();

            // Subfolders form a single untitled section flagged as the folder section.
            if (!myProductsFolders.isEmpty()) {
                //sort the items of the section
                Collections.sort(myProductsFolders);
                myProductsSections.add(new MyProductsSection(null, myProductsFolders, true, false));
            }

            // User-created products are kept together; catalogue products are grouped by
            // getVellavikCategory in a HashMap, which also accepts a null category as a key.
            for (MyProductsItem myProductsItem : myProductsItems) {
                if (myProductsItem.isOtherProduct()) {
                    otherProducts.add(myProductsItem);
                } else {
                    String vellavikCategory = myProductsItem.getVellavikCategory();
                    if (vellavikProducts.containsKey(vellavikCategory)) {
                        vellavikProducts.get(vellavikCategory).add(myProductsItem);
                    } else {
                        vellavikProducts.put(vellavikCategory, new ArrayList<>());
                        vellavikProducts.get(vellavikCategory).add(myProductsItem);
                    }
                }
            }

            // User-created products form one untitled section, with the flags reversed from the
            // folder section.
            if (!otherProducts.isEmpty()) {
                //sort the items of the section
                Collections.sort(otherProducts);
                myProductsSections.add(new MyProductsSection(null, otherProducts, false, true));
            }
            if (!vellavikProducts.isEmpty()) {
                for (List<MyProductsItem> vellavikProductItem : vellavikProducts.values()) {
                    //sort the items of the section
                    Collections.sort(vellavikProductItem);
                    // The section title comes from the first item; every item in the list shares
                    // that category, so sorting does not change it.
                    myProductsSections.add(new MyProductsSection(vellavikProductItem.get(0).getVellavikCategory(), vellavikProductItem, false, false));
                }
            }

            //now sort the sections
            Collections.sort(myProductsSections);
            return myProductsSections;
        });
    }

    /**
     * Queries productsToFolders for entries whose child named folderId equals true, giving the ids
     * of the products linked to that folder.
     */
    private Single<List<String>> getProductIds(final String folderId) {
        return FirebaseSingle.create(mMyProductsDatabaseReference.child("productsToFolders")
                                                                 .orderByChild(folderId)
                                                                 .equalTo(true), mFirebaseScheduler)
                             .observeOn(mConversionScheduler)
                             .map(this::convertToIdList);
    }

    /**
     * Fetches each product node separately. The first failure is logged and ends the stream as if
     * empty, so the list holds only products fetched before it and the Single does not error from
     * these reads.
     */
    private Single<List<MyProductsItem>> getProducts(final String folderId) {
        return getProductIds(folderId).toFlowable()
                                      .flatMapIterable(productIds -> productIds)
                                      .flatMapSingle(this::getMyProduct)
                                      .doOnError(throwable -> Timber.e(throwable, "Error while fetching myProduct"))
                                      .onErrorResumeNext((Throwable throwable) -> Flowable.empty())
                                      .toList();
    }

    /*
    * Get all child folders of the given folder. Recursively get their subfolders and so forth
    * */
    private Observable<ChooseFolderItem> getSubFolder(final ChooseFolderItem folder, final List<String> excludedFolderIds) {
        // Emits the folder itself, then for each child a ChooseFolderItem one level deeper,
        // labelled with this folder's full name and inheriting isAllowed, followed by that child's
        // subtree. Sibling order depends on when the reads finish, so getFolderHierarchy sorts the
        // result.
        return getSubfolderIds(folder.getId()).flatMapObservable(childIds ->
                childIds.isEmpty() ? Observable.just(folder) : Observable.merge(Observable.just(folder), Observable.fromIterable(childIds)
                                                                                                                  .flatMapSingle(childId -> getFolder(childId, folder.getDepth() + 1, folder.getFullName(), folder.isAllowed(), excludedFolderIds))
                                                                                                                  .flatMap(childFolder -> getSubFolder(childFolder, excludedFolderIds))));
    }

    /*
    * Fetch folders which are within the folder `parentId`
    * */
    private Single<List<MyProductsItem>> getSubFolder(final String parentId) {
        // Returns folders whose parentFolder equals parentId as display items.
        return FirebaseSingle.create(mMyProductsDatabaseReference.child("folders")
                                                                 .orderByChild("parentFolder")
                                                                 .equalTo(parentId), mFirebaseScheduler)
                             .observeOn(mConversionScheduler)
                             .map(this::convertFoldersToMyProductsItems);
    }

    /*
    * Get all child folder ids of folder `id`
    * */
    private Single<List<String>> getSubfolderIds(String id) {
        // Same parentFolder query as getSubFolder(String), but keeps only the ids.
        return FirebaseSingle.create(mMyProductsDatabaseReference.child("folders")
                                                                 .orderByChild("parentFolder")
                                                                 .equalTo(id), mFirebaseScheduler)
                             .observeOn(mConversionScheduler)
                             .map(this::convertToIdList);
    }

    /*
* Delete all images from the passed urls from registered firebase cloud storage
* */
    private void removeImagesFromCloudStorage(List<String> imagesToDelete) {
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        for (String toDelete : imagesToDelete) {
            StorageReference storageReference = firebaseStorage.getReferenceFromUrl(toDelete);
            storageReference.delete();
        }
    }

    /*
* Find all products which are not in a folder anymore
* */
    private void removeProducts(MutableData productsMutableData, MutableData productToFoldersMutableData, Set<String> productsToDelete, List<String> removedImages) {
        // A product is deleted only when productsToFolders has no entry left for it, since
        // clearing its last link empties that node. Images are queued only for products without
        // vellavikUID; products whose node is already gone are skipped.
        for (String productToDeleteId : productsToDelete) {
            if (!productToFoldersMutableData.hasChild(productToDeleteId)) {
                MutableData productToDelete = productsMutableData.child(productToDeleteId);
                if (productToDelete == null) {
                    continue;
                }
                if (!productToDelete.hasChild("vellavikUID") && productToDelete.hasChild("imageURL")) {
                    removedImages.add(productToDelete.child("imageURL").getValue(String.class));
                }
                productToDelete.setValue(null);
            }
        }
    }

    /**
     * Binds once per login: on first use it points the references at the current user, writes the
     * root folder and connects the listener; later calls return at once until tearDownFirebase
     * clears the flag.
     */
    private void setupFirebaseReferenceOrThrow() {
        if (mFirebaseInitialized)
            return;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if (currentUser == null) {
            throw new IllegalStateException("Firebase Realtime Database not initialized");
        }

        mMyProductsDatabaseReference = createMyProductsDatabaseReference(currentUser.getUid());
        FolderFB rootFolder = new FolderFB("root", null, null, null);
        // Written on each setup so getFolderHierarchy always finds folders/root; setValue replaces
        // any existing root node with a FolderFB titled root that has no parent.
        mMyProductsDatabaseReference.child("folders").child("root").setValue(rootFolder);

        mFirebaseUpdateListener.connect(mMyProductsDatabaseReference);
        mMyProductsStorageReference = FirebaseStorage.getInstance().getReference().child("images");
        // Set last, so an exception above leaves it false and the next call tries the setup again.
        mFirebaseInitialized = true;
    }

    /**
     * Deferred so the setup runs at subscription; every subscriber gets the one shared update
     * stream.
     */
    private Flowable<Boolean> subscribeToMyProducts() {
        return Flowable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return mUpdateListener;
        });
    }

    /**
     * Undoes setupFirebaseReferenceOrThrow; after it, the next deferred operation rebinds to the
     * user signed in at that time.
     */
    private void tearDownFirebase() {
        mFirebaseUpdateListener.disconnect();
        mMyProductsDatabaseReference = null;
        mMyProductsStorageReference = null;
        mFirebaseInitialized = false;
    }
}
