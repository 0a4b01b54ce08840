/*
 * Keeps the signed-in user's machine entries in Firebase Realtime Database under
 * users/<uid>/machines in step with the Vellavik machine list, and offers reads, live streams and
 * writes of those entries. Firebase-touching methods first call setupFirebaseReferenceOrThrow,
 * which builds the machines reference from the current Firebase uid once, connects the shared list
 * flowable and sets an initialized flag; performLogout undoes this so the next call binds to the
 * next user. Reads are created on the Firebase scheduler and converted to models on the conversion
 * scheduler, while writes return nothing and only log failed Tasks. synchronizeMyMachines zips the
 * Vellavik list with the Firebase list and passes both to updateFbMachines, which writes merged
 * entries and deletes stale ones.
 */
package com.vellavik.apps.frameworks.services.mymachines;

import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.extensions.RxExtKt;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;
import com.vellavik.apps.frameworks.services.mymachines.models.BluetoothInformation;
import com.vellavik.apps.frameworks.services.machine.models.EnclosureDao;
import com.vellavik.multiplatform.service.product.enclosure.EnclosureType;
import com.vellavik.apps.frameworks.services.mymachines.models.MachineFB;
import com.vellavik.apps.frameworks.services.mymachines.models.ResendWarrantyCertificateBody;
import com.vellavik.apps.frameworks.services.mymachines.models.ResendWarrantyCertificateResponse;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimProductModel;
import com.vellavik.apps.frameworks.services.utils.CollectionUtils;
import com.vellavik.common.util.DateFormatUtilsKt;
import com.vellavik.apps.frameworks.services.utils.VellavikNumbers;
import com.vellavik.apps.frameworks.services.dealers.DealerServiceExtensionsKt;
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseFlowable;
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseSingle;
import com.vellavik.common.profile.machine.CommonMachineUseCase;
import com.vellavik.common.profile.machine.Machine;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import timber.log.Timber;

public class MyMachinesService {
    private final VellavikMyMachinesService mVellavikMyMachinesService;
    private final CommonMachineUseCase mMachineUseCase;
    private final PimService mPimService;
    private final AuthStateService mAuthStateService;
    private final DealerService mDealerService;
    private final FirebaseAuthService mFirebaseAuthService;
    private final BleDevices mBleDevices;
    private final God mGod;
    /**
     * Scheduler handed to FirebaseSingle and FirebaseFlowable for the database reads and
     * listeners; snapshot-to-model mapping is moved to mConversionScheduler with observeOn.
     */
    private final Scheduler mFirebaseScheduler;
    private final Scheduler mConversionScheduler;

    /**
     * Shared live source for the whole machines node; it is created unbound here, bound by connect
     * in setupFirebaseReferenceOrThrow and unbound by disconnect in tearDownFirebase.
     */
    private final FirebaseFlowable mMachinesFirebaseFlowable;
    /**
     * Converted list stream built once from the shared source; subscribeToFirebaseMachines hands
     * it out only after setup has connected the source.
     */
    private final Flowable<List<MachineFB>> mMachinesFlowable;
    /**
     * Per-machine live sources keyed by Firebase machine key, filled lazily by
     * observeFirebaseMachine and emptied only by tearDownFirebase.
     */
    private final Map<String, FirebaseFlowable> mMachinesFlowableMap = new ConcurrentHashMap<>();
    /**
     * True from a successful setup until the next teardown; while true, setup returns at once
     * without rechecking the uid, so a user change needs performLogout first.
     */
    private boolean mFirebaseInitialized;
    /**
     * Points at users/<uid>/machines; null before the first setup and after teardown, which is why
     * every user of it calls setup first.
     */
    private DatabaseReference mUserMachinesReference;

    /**
     * Holds the in-flight synchronisation so concurrent callers share it; null when no
     * synchronisation is running.
     */
    private Completable mRunningMachineSync = null;
    private final Object mRunningMachineSyncLock = new Object();

    // How long shall machines stay in Pending state.
    private final static long THRESHOLD_REGISTRATION_PENDING_MS = TimeUnit.HOURS.toMillis(24L);

    /**
     * Only stores dependencies and builds the list pipeline; no database reference is made here
     * because a user may not be signed in yet, so binding waits for the first setup call.
     */
    public MyMachinesService(
            VellavikMyMachinesService vellavikMyMachinesService,
            CommonMachineUseCase machineUseCase,
            PimService pimService,
            AuthStateService authStateService,
            DealerService dealerService,
            FirebaseAuthService firebaseAuthService,
            BleDevices bleDevices,
            God god,
            Scheduler firebaseScheduler,
            Scheduler conversionScheduler) {
        mVellavikMyMachinesService = vellavikMyMachinesService;
        mMachineUseCase = machineUseCase;
        mPimService = pimService;
        mAuthStateService = authStateService;
        mDealerService = dealerService;
        mFirebaseAuthService = firebaseAuthService;
        mBleDevices = bleDevices;
        mGod = god;
        mFirebaseScheduler = firebaseScheduler;
        mConversionScheduler = conversionScheduler;
        mMachinesFirebaseFlowable = FirebaseFlowable.create(firebaseScheduler);
        mMachinesFlowable = mMachinesFirebaseFlowable
                .observeOn(mConversionScheduler)
                .map(this::convertToMachineFbList);
    }

    /**
     * Replaces the whole entry at the machine's id with setValue, dropping any fields of an
     * existing entry that the object does not carry; throws IllegalStateException if no user is
     * signed in, and a failed write is only logged.
     */
    public void addMachine(MachineFB machineFB) {
        setupFirebaseReferenceOrThrow();
        Task<Void> task = mUserMachinesReference.child(machineFB.getId()).setValue(machineFB);
        DealerServiceExtensionsKt.logOnError(
            task, () -> "Could not write machine to Firebase:" + machineFB.getId());
    }

    /**
     * Writes a new entry stamped with the current time as its registration init date;
     * updateFbMachines later compares that date with the 24-hour threshold to drop registrations
     * that never finished.
     */
    public void addRegistrationPlaceholderMachine(
            final String masterProductId, final String serialNumber, final String machineType) {
        MachineFB machineFB = new MachineFB();
        machineFB.setMasterProductId(masterProductId);
        machineFB.setSerialNumber(serialNumber);
        machineFB.setMachineType(machineType);
        machineFB.setRegistrationInitDate(DateFormatUtilsKt.convertToString(new Date()));
        addMachine(machineFB);
    }

    /**
     * Returns before setup for an empty collection, so an empty delete never throws for a
     * signed-out user; otherwise every id is mapped to null, which updateChildren turns into
     * removal of all those children in one multi-path write, and duplicate ids collapse into one
     * key.
     */
    public void deleteMachines(Collection<String> machineIds) {
        if (machineIds.isEmpty()) {
            return;
        }
        setupFirebaseReferenceOrThrow();
        Map<String, Object> deleteMap = new HashMap<>();
        for (String machineId : machineIds) {
            deleteMap.put(machineId, null);
        }
        Task<Void> task = mUserMachinesReference.updateChildren(deleteMap);
        DealerServiceExtensionsKt.logOnError(task, () -> "Could not delete machines in Firebase:" + deleteMap);
    }

    /**
     * Single.defer moves setup and reference building to subscription time, so a missing user
     * arrives as onError instead of being thrown to the caller; a conversion failure in
     * convertToEnclosure also ends the Single with an error.
     */
    public Single<EnclosureDao> getEnclosureForMachine(final String machineId,
                                                    final String enclosureId) {
        return Single.defer(() -> {
            setupFirebaseReferenceOrThrow();
            DatabaseReference databaseReference = mUserMachinesReference
                    .child(machineId)
                    .child("enclosures")
                    .child(enclosureId);
            return FirebaseSingle.create(databaseReference, mFirebaseScheduler)
                    .observeOn(mConversionScheduler)
                    .map(this::convertToEnclosure);
        });
    }

    /**
     * Reads the enclosures node once; children that do not convert are logged and skipped, so a
     * machine without enclosures yields an empty list rather than an error.
     */
    public Single<List<EnclosureDao>> getEnclosuresForMachine(final String machineId) {
        return Single.defer(() -> {
            setupFirebaseReferenceOrThrow();
            DatabaseReference databaseReference = mUserMachinesReference
                    .child(machineId)
                    .child("enclosures");
            return FirebaseSingle.create(databaseReference, mFirebaseScheduler)
                    .observeOn(mConversionScheduler)
                    .map(this::convertToEnclosureList);
        });
    }

    /**
     * Get the data of the given machine from Firebase.
     */
    public Single<MachineFB> getMachineFromFirebase(final String machineId) {
        // Deferred like the enclosure reads; convertToMachineFb throws for entries failing
        // hasValidData, so such a machine ends the Single with an error.
        return Single.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return FirebaseSingle.create(
                    mUserMachinesReference.child(machineId), mFirebaseScheduler)
                    .observeOn(mConversionScheduler)
                    .map(this::convertToMachineFb);
        });
    }

    /**
     * Returns a {@link Single} that emits the data for the given sales product number or an empty
     * MachineFB.
     * Falls back to the empty MachineFB if PIM is not reachable.
     */
    public Single<MachineFB> getMachineFromPim(final String salesProductNumber) {
        // The MachineFB is made once per call and holds only the normalized sales product number,
        // which is also the lookup key into the map PIM returns. A missing key becomes an empty
        // Observable, defaultIfEmpty then yields the bare machine, and onErrorReturn does the same
        // for PIM failures, so firstOrError always gets one item. Nothing is written to Firebase,
        // and resubscribing mutates the same instance again.
        MachineFB machine = new MachineFB();
        machine.setSalesProductNumber(VellavikNumbers.normalizeSalesProductNumber(salesProductNumber));
        return mPimService
                .getProductModelsBySalesProductNumbers(
                        Collections.singleton(machine.getSalesProductNumber()), mGod.getPimCulture())
                .flatMapObservable(productModels -> {
                    PimProductModel productModel = productModels.get(machine.getSalesProductNumber());
                    return productModel == null ? Observable.<PimProductModel>empty() : Observable.just(productModel);
                })
                .map(productModel -> updateWithPimData(machine, productModel))
                .defaultIfEmpty(machine)
                .onErrorReturn(throwable -> machine)
                .firstOrError();
    }

    /**
     * Checks if the current account has any of the partNumbers/materialNumbers.
     */
    public Single<Boolean> hasDeviceInAccount(final List<String> partNumbers) {
        // Input numbers are normalized once; with no input the result is false without touching
        // Firebase. Each stored masterProductId is normalized the same way and compared with every
        // input, so the first match returns true; errors such as a missing user pass through from
        // loadFirebaseMachines.
        final List<String> partNumberList = new ArrayList<>();
        for (String machine : partNumbers) {
            partNumberList.add(VellavikNumbers.normalizePartNumber(machine));
        }
        return partNumberList.isEmpty() ? Single.just(false) :
                loadFirebaseMachines()
                        .map(
                                machineFBS -> {
                                    for (MachineFB machineFB : machineFBS) {
                                        final String partNumber =
                                                VellavikNumbers.normalizePartNumber(
                                                        machineFB.getMasterProductId());
                                        for (String materialNumber : partNumberList) {
                                            if (materialNumber.equals(partNumber)) {
                                                return true;
                                            }
                                        }
                                    }
                                    return false;
                                });
    }

    /**
     * Checks if the current account has a sales product number that is included in the given set.
     * If yes, then true is returned. Otherwise false is returned.
     */
    public Single<Boolean> hasSpnInAccount(final Set<String> productIdsToCheck) {
        // Same scheme as hasDeviceInAccount but on sales product numbers; a stored machine without
        // one is compared as an empty string instead of being normalized, so it never throws a
        // NullPointerException.
        final List<String> productIdList = new ArrayList<>();
        for (String machine : productIdsToCheck) {
            productIdList.add(VellavikNumbers.normalizeSalesProductNumber(machine));
        }
        return productIdList.isEmpty() ? Single.just(false) :
                loadFirebaseMachines()
                        .map(
                                machineFBS -> {
                                    for (MachineFB machineFB : machineFBS) {
                                        String salesNumber = machineFB.getSalesProductNumber();
                                        String productId = salesNumber != null ?
                                                VellavikNumbers
                                                        .normalizeSalesProductNumber(salesNumber) :
                                                "";
                                        for (String id : productIdList) {
                                            if (id.equals(productId)) {
                                                return true;
                                            }
                                        }
                                    }
                                    return false;
                                });
    }

    /**
     * Checks if the account has another machine (not the given part number and serial number)
     * with a part number of the same BLE type.
     * Returns true if so and false if not or on error.
     */
    public Single<Boolean> isSameBluetoothTypeInAccount(
            final String partNumberToCheck, final String serialNumberToCheck) {
        // Unlike the other account checks this asks Vellavik for a fresh machine list instead of
        // reading Firebase. The part number is mapped to its BLE device, then to all part numbers
        // sharing that device type; an unknown part number gives an empty list and so false.
        // Vellavik material and serial numbers are compared as returned against the normalized
        // inputs, and only the entry matching both is skipped, so another unit with a listed part
        // number yields true.
        final VellavikBleDevice vellavikBleDevice =
                mBleDevices.findByPartNumber(partNumberToCheck);
        final List<String> machineNumbersList = vellavikBleDevice == null ?
                Collections.emptyList() :
                mBleDevices.partnumbersOf(vellavikBleDevice.getType());
        final List<String> partNumberList = new ArrayList<>();
        for (String machine : machineNumbersList) {
            partNumberList.add(VellavikNumbers.normalizePartNumber(machine));
        }
        return partNumberList.isEmpty() ? Single.just(false) :
                mAuthStateService.withFreshTokens(
                        mMachineUseCase.getFreshMachineList(mGod.getPimCulture()))
                        .map(
                                (List<Machine> machineFBS) -> {
                                    for (Machine machineFB : machineFBS) {
                                        final String partNumber = machineFB.getMaterialNumber();
                                        final String serialNumber = machineFB.getSerialNumber();

                                        // do not check against the given material number
                                        final String pTC =
                                                VellavikNumbers.normalizePartNumber(
                                                        partNumberToCheck);
                                        final String sTC =
                                                VellavikNumbers.normalizeSerialNumber(
                                                        serialNumberToCheck);
                                        if (pTC.equals(partNumber) && sTC.equals(serialNumber)) {
                                            continue;
                                        }

                                        // now check the part numbers of the same BLE type
                                        for (String compPartNumber : partNumberList) {
                                            if (compPartNumber.equals(partNumber)) {
                                                return true;
                                            }
                                        }
                                    }
                                    return false;
                                })
                        // return false if there is an error
                        .onErrorReturnItem(false);
    }

    /**
     * Load all machines for the current user from Firebase.
     */
    public Single<List<MachineFB>> loadFirebaseMachines() {
        // One-shot read of the current machines node, not the first-load mode that waits on the
        // live stream.
        return loadFirebaseMachines(false, 0);
    }

    /**
     * Import all machines from an anonymous account to the currently logged in real account for
     * Firebase.
     */
    public void migrateFirebaseAnonymousUserMachines(final DataSnapshot anonymousUserData) {
        // Requires a signed-in account because the copy goes under that account's machines node.
        // Each child of the anonymous user's machines snapshot is read back as a MachineFB, null
        // values are skipped and the id is taken from the snapshot key, so entries keep their
        // anonymous keys. addMachines then writes them as flattened field paths, so a same-keyed
        // entry already in the real account keeps fields the copy does not set.
        setupFirebaseReferenceOrThrow();
        final DataSnapshot machinesSnapshot = anonymousUserData.child("machines");
        if (machinesSnapshot != null) {
            final List<MachineFB> machinesToAdd = new ArrayList<>(
                    (int) machinesSnapshot.getChildrenCount());
            for (final DataSnapshot machineSnapshot : machinesSnapshot.getChildren()) {
                final MachineFB machineFB = machineSnapshot.getValue(MachineFB.class);
                if (machineFB == null) {
                    continue;
                }
                machineFB.setId(machineSnapshot.getKey());
                machinesToAdd.add(machineFB);
            }
            addMachines(machinesToAdd);
        }
    }

    /**
     * Returns a {@link Flowable} of the given machine.
     * Loading the `machineFB` object may fail.
     */
    public Flowable<MachineFB> observeFirebaseMachine(final String machineFBKey) {
        // The per-key source is made once and reused from mMachinesFlowableMap until logout; each
        // subscriber gets its own conversion, and an entry failing hasValidData makes
        // convertToMachineFb throw, which ends that subscriber's stream with an error.
        return Flowable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            FirebaseFlowable machinesFlowableForMachineId =
                    mMachinesFlowableMap.get(machineFBKey);
            if (machinesFlowableForMachineId == null) {
                machinesFlowableForMachineId = FirebaseFlowable.create(
                        mUserMachinesReference.child(machineFBKey),
                        mFirebaseScheduler);
                mMachinesFlowableMap
                        .put(machineFBKey, machinesFlowableForMachineId);
            }
            return machinesFlowableForMachineId
                    .observeOn(mConversionScheduler)
                    .map(this::convertToMachineFb);
        });
    }

    /**
     * Needed whenever the user changes, since setup keeps the reference to the previous user's
     * path while the initialized flag stays true.
     */
    public void performLogout() {
        tearDownFirebase();
    }

    /**
     * The request Single is built here before wrapping; withFreshTokens is applied only when an
     * auth state service was supplied.
     */
    public Single<ResendWarrantyCertificateResponse> resendWarrantyCertificate(final ResendWarrantyCertificateBody resendWarrantyCertificateBody) {
        if (mAuthStateService != null) {
            return mAuthStateService.withFreshTokens(mVellavikMyMachinesService.resendWarrantyCertificate(resendWarrantyCertificateBody));
        } else {
            return mVellavikMyMachinesService.resendWarrantyCertificate(resendWarrantyCertificateBody);
        }
    }

    /**
     * Returns a {@link Flowable} of all machines.
     * The list may be empty.
     */
    public Flowable<List<MachineFB>> subscribeToFirebaseMachines() {
        // Deferring ensures the shared source is connected to the current user's node before
        // anyone subscribes; entries failing hasValidData are dropped silently by
        // convertToMachineFb List, so the list can shrink without any error.
        return Flowable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return mMachinesFlowable;
        });
    }

    /**
     * Plain synchronisation that reads Firebase once instead of waiting on the live stream.
     */
    public Completable synchronizeMyMachines() {
        return synchronizeMyMachines(false, 0L);
    }

    /**
     * This method does the following: - Reads all machines for the user from Firebase - Reads
     * all machines from Vellavik - Compare both lists and update, create and delete if
     * necessary. - Call this method only after login
     */
    public Completable synchronizeMyMachines(boolean firstLoad, long firstLoadTimeoutMs) {
        // simply combine the two observables and merge them. We could merge them in the order
        // Vellavik first, Firebase
        // later and be done with it. However we make both requests concurrently to cut down
        // waiting time.
        // The single observable returns a completable itself. So all of this gets flattened
        // again.
        synchronized (mRunningMachineSyncLock) {
            // Both reads are subscribed together by zip and updateFbMachines runs once both have a
            // value; a caller arriving while a sync runs gets that sync, so its own firstLoad and
            // timeout arguments are ignored.
            if (mRunningMachineSync == null) {
                // Only one synchronisation runs at a time. Callers that arrive while one is in
                // flight get the same shared Completable, so the Vellavik and Firebase reads are
                // not repeated. The lock guards both creating and clearing the field.
                mRunningMachineSync = RxExtKt.share(Single.zip(
                                getMyMachinesFromVellavik().firstOrError(),
                                loadFirebaseMachines(firstLoad, firstLoadTimeoutMs),
                                this::updateFbMachines)
                        .flatMapCompletable(synchronisationCompletable -> synchronisationCompletable)
                        .doOnSubscribe(disposable ->
                                Timber.d("Synchronising MyMachines"))
                        .doFinally(() -> {
                            // doFinally runs on completion, error and disposal, so the field is
                            // cleared in every case and the next call starts a new
                            // synchronisation.
                            synchronized (mRunningMachineSyncLock) {
                                mRunningMachineSync = null;
                            }
                        }));
            }
            return mRunningMachineSync;
        }

    }

    /**
     * Update or add the bluetoothInformation.
     */
    public void updateMachineBluetoothInformation(
            String machineId, Map<String, Object> bluetoothInformation) {
        // Nested maps are flattened into slash paths below bluetoothInformation, so only the given
        // leaves change and sibling fields stay; for example {"a": {"b": 1}} writes only
        // bluetoothInformation/a/b = 1.
        setupFirebaseReferenceOrThrow();
        Map<String, Object> properties = flattenFirebaseMap(null, bluetoothInformation);
        Task<Void> task = mUserMachinesReference
                .child(machineId)
                .child("bluetoothInformation")
                .updateChildren(properties);
        DealerServiceExtensionsKt.logOnError(
                task, () -> "Could not write Bluetooth Information to Firebase:" + machineId);
    }

    /**
     * Update flag for IoT mode support.
     */
    public void updateMachineIotModeSupport(String machineId, Boolean supported) {
        // Writes only the iotPackage leaf; with a null Boolean, Firebase setValue removes that
        // node.
        setupFirebaseReferenceOrThrow();
        Task<Void> task = mUserMachinesReference
                .child(machineId)
                .child("bluetoothInformation")
                .child("iotPackage")
                .setValue(supported);
        DealerServiceExtensionsKt.logOnError(
                task, () -> "Could not write IoT mode support to Firebase:" + machineId);
    }

    /**
     * Update Machine properties after the last contact with a machine.
     */
    public void updateMachineLastSeenLocation(
            String machineId, String location, int lastSeenLocationAccuracy) {
        // updateChildren touches just these four fields of the entry, and both date strings are
        // built from the current time, one without and one with a time zone.
        setupFirebaseReferenceOrThrow();
        Map<String, Object> lastSeenInfo = new HashMap<>();
        lastSeenInfo.put("lastSeenLocation", location);
        lastSeenInfo.put("lastSeenLocationAccuracy", lastSeenLocationAccuracy);
        lastSeenInfo
                .put("lastSeenDate", DateFormatUtilsKt.convertToString(new Date()));
        lastSeenInfo.put("lastSeenDateWithTimeZone",
                DateFormatUtilsKt.convertToStringWithTimeZone(new Date()));
        Task<Void> task =
                mUserMachinesReference.child(machineId).updateChildren(lastSeenInfo);
        DealerServiceExtensionsKt.logOnError(task,
                () -> "Could not write Last Seen to Firebase:" + machineId);
    }

    /**
     * Update the visibility state of a machine.
     */
    public void updateMachineVisibleState(String machineId, boolean visible) {
        // Writes only the isVisible leaf of the entry.
        setupFirebaseReferenceOrThrow();
        Task<Void> task =
                mUserMachinesReference.child(machineId).child("isVisible").
                        setValue(visible);
        DealerServiceExtensionsKt.logOnError(task,
                () -> "Could not write machine visibility state to Firebase:" + machineId);
    }

    /**
     * Update the given properties. The update writes to Firebase.
     */
    public void updateMachinesProperties(Map<String, Object> machineProperties) {
        // Keys are relative to the machines node, so the top level must be machine ids; flattening
        // turns {id: {serialNumber: s}} into "id/serialNumber" = s, which updates single fields
        // instead of replacing whole entries.
        setupFirebaseReferenceOrThrow();
        Map<String, Object> properties = flattenFirebaseMap(null, machineProperties);
        Task<Void> task = mUserMachinesReference.updateChildren(properties);
        DealerServiceExtensionsKt.logOnError(task,
                () -> "Could not write machine properties to Firebase:" + properties);
    }

    /**
     * Add the machines to Firebase.
     */
    private void addMachines(Collection<MachineFB> machineFBS) {
        // An empty collection returns before setup; entries failing hasValidData are logged and
        // left out, and the rest go through updateMachinesProperties as flattened paths, so fields
        // missing from toMap are kept on existing entries.
        if (machineFBS.isEmpty()) {
            return;
        }
        Map<String, Object> propertyMap = new HashMap<>();
        for (MachineFB machineFB : machineFBS) {
            if (machineFB.hasValidData()) {
                propertyMap.put(machineFB.getId(), machineFB.toMap());
            } else {
                Timber.e(
                        "Could not schedule machine %1$s for write to Firebase. Not all mandatory data is " +
                        "given.", machineFB.getId());
            }
        }
        updateMachinesProperties(propertyMap);
    }

    /**
     * Maps a single enclosure snapshot; getValueOrThrow makes a failed read an error of the
     * calling Single.
     */
    private EnclosureDao convertToEnclosure(final DataSnapshot snapshot) throws Exception {
        return DealerServiceExtensionsKt.getValueOrThrow(snapshot, EnclosureDao.class);
    }

    /**
     * Unlike the machine converters this sets no id from the key and does no validity check; it
     * only skips and logs children whose value comes back null.
     */
    private List<EnclosureDao> convertToEnclosureList(final DataSnapshot snapshot) {
        final List<EnclosureDao> enclosures = new ArrayList<>();
        for (final DataSnapshot child : snapshot.getChildren()) {
            EnclosureDao enclosure = child.getValue(EnclosureDao.class);
            if (enclosure != null) {
                enclosures.add(enclosure);
            } else {
                Timber.e("Could not convert enclosure %1$s", child.getKey());
            }
        }
        return enclosures;
    }

    /**
     * A machine failing hasValidData is an error here, not skipped, so single-machine reads and
     * streams fail on it; the id is copied from the snapshot key because the stored value is used
     * without it.
     */
    private MachineFB convertToMachineFb(DataSnapshot snapshot) throws Exception {
        MachineFB element = DealerServiceExtensionsKt.getValueOrThrow(snapshot, MachineFB.class);
        if (!element.hasValidData()) {
            throw new Exception("Couldn't convert DataSnapshot to MachineFB");
        }
        element.setId(snapshot.getKey());
        return element;
    }

    /**
     * Null or invalid children are dropped without logging, so the list holds only valid machines
     * with ids set from their keys, and an empty node gives an empty list.
     */
    private List<MachineFB> convertToMachineFbList(DataSnapshot dataSnapshot) {
        final List<MachineFB> machineFBS = new ArrayList<>();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            MachineFB machineFB = snapshot.getValue(MachineFB.class);
            if (machineFB != null && machineFB.hasValidData()) {
                machineFB.setId(snapshot.getKey());
                machineFBS.add(machineFB);
            }
        }
        return machineFBS;
    }

    /**
     * Creates an Observable for the Vellavik machines. It chains the retrieving of the dealers.
     * Errors regarding the dealers are hidden from other subscribers and will only be logged.
     */
    private Observable<List<Machine>> getMyMachinesFromVellavik() {
        // A 404 from the machine list is read as an account with no machines and becomes an empty
        // list; any other error passes on and fails the zip in synchronizeMyMachines. Dealer keys
        // are collected without nulls or duplicates, a dealer failure is logged and replaced by an
        // empty list, and the machine list is emitted either way after createDealersFromMachines
        // runs.
        return mAuthStateService.withFreshTokens(mMachineUseCase.getFreshMachineList(mGod.getPimCulture()))
                .onErrorResumeNext(e -> {
                    // Just gracefully continue, no machines to process here.
                    if (e instanceof HttpException && ((HttpException) e).code() == 404) {
                        return Single.just(new ArrayList<>());
                    }
                    return Single.error(e);
                }).toObservable()
                .flatMap(machineList -> {
                    final List<String> dealerKeys = new ArrayList<>();
                    for (final Machine machine : machineList) {
                        final String dealerId = machine.getDealerAccountKey();
                        if (dealerId != null && !dealerKeys.contains(dealerId)) {
                            dealerKeys.add(dealerId);
                        }
                    }
                    return mDealerService.getDealersForIdList(dealerKeys)
                            .toObservable()
                            .doOnError(Timber::e)
                            // do not break just because the dealers cannot be loaded
                            .onErrorReturn(throwable -> new ArrayList<>())
                            .map(dealerList -> {
                                // only the dealers whose keys could be retrieved are created
                                mDealerService.createDealersFromMachines(dealerList);
                                return machineList;
                            });
                });
    }

    /**
     * Create a Single for the Firebase Machine list. This method can be called multiple times.
     */
    private Single<List<MachineFB>> loadFirebaseMachines(boolean firstLoad, long firstLoadTimeoutMs) {
        // In first-load mode the live stream is read for at most two emissions or until the timer
        // fires, and the last list seen wins; with a 3000 ms timeout and one emission at 500 ms,
        // that list is returned at 3000 ms, and with no emission the empty default is returned.
        // Otherwise the node is read once; both paths run setup at subscription time.
        return firstLoad ?
                subscribeToFirebaseMachines()
                        .take(2)
                        .takeUntil(Flowable.timer(firstLoadTimeoutMs, TimeUnit.MILLISECONDS))
                        .last(new ArrayList<>()) :
                Single.defer(() -> {
                    setupFirebaseReferenceOrThrow();
                    return FirebaseSingle
                            .create(mUserMachinesReference, mFirebaseScheduler)
                            .observeOn(mConversionScheduler)
                            .map(this::convertToMachineFbList);
                });
    }

    /**
     * Setup is idempotent while the flag is set; with no signed-in uid it throws and leaves the
     * flag false, so a later call retries. Binding the shared source here is what lets
     * mMachinesFlowable emit.
     */
    private void setupFirebaseReferenceOrThrow() throws IllegalStateException {
        if (mFirebaseInitialized) {
            return;
        }
        final String currentUserUid = mFirebaseAuthService.getCurrentUserUid();
        if (currentUserUid == null) {
            // Calling this method only works if the user is logged in.
            throw new IllegalStateException("Firebase Realtime Database not initialized");
        }
        mUserMachinesReference = FirebaseDatabase.getInstance()
                .getReference()
                .child("users")
                .child(currentUserUid)
                .child("machines");
        mMachinesFirebaseFlowable.connect(mUserMachinesReference);
        mFirebaseInitialized = true;
    }

    /**
     * Disconnects the shared source and every cached per-machine source, removing each through the
     * iterator, which ConcurrentHashMap allows during iteration; clearing the flag makes the next
     * setup bind to whoever is signed in then.
     */
    private void tearDownFirebase() {
        mMachinesFirebaseFlowable.disconnect();
        Iterator<Map.Entry<String, FirebaseFlowable>> iterator = mMachinesFlowableMap.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            final FirebaseFlowable flowable = iterator.next().getValue();
            flowable.disconnect();
            iterator.remove();
        }
        mUserMachinesReference = null;

        mFirebaseInitialized = false;
    }

    /**
     * Update all machine with datasets coming from the Vellavik host or delete them.
     */
    private Completable updateFbMachines(
            List<Machine> vellavikMachines, List<MachineFB> firebaseMachines) {
        // Entries are matched when the Firebase key equals the Vellavik machine id; existing
        // entries are updated in place, so the deletion pass below already sees Vellavik's
        // registered flag for them.
        Map<String, MachineFB> firebaseMachinesMap = CollectionUtils
                .toMap(firebaseMachines, MachineFB::getId);
        Map<String, Machine> vellavikMachineMap = CollectionUtils.toMap(vellavikMachines,
                Machine::getMachineId);

        final Set<String> machineIdsToDelete = new HashSet<>();
        final Set<MachineFB> machinesToUpdate = new HashSet<>();

        // Merge all machines into Firebase. Set data from Vellavik, possibly add new machines.
        for (Map.Entry<String, Machine> entry : vellavikMachineMap.entrySet()) {
            MachineFB machineFB = firebaseMachinesMap.get(entry.getKey());
            Machine vellavikMachine = entry.getValue();
            if (machineFB == null) {
                // Machines known only to Vellavik get a new MachineFB. Existing entries are
                // overwritten field by field, so any Firebase-only fields on them are kept.
                machineFB = updateWithVellavikMachine(new MachineFB(), vellavikMachine);
                machinesToUpdate.add(machineFB);
            } else {
                updateWithVellavikMachine(machineFB, vellavikMachine);
                machinesToUpdate.add(machineFB);
            }
        }
        // Every Vellavik machine is written, updated or not, as flattened field paths in one
        // update.
        addMachines(machinesToUpdate);

        // Now remove all registered machines that are not in the fetched list anymore, and
        // pending but not finished registrations.
        // Pending entries must be deleted within THRESHOLD_REGISTRATION_PENDING_MS.
        final long threshold = new Date().getTime() - THRESHOLD_REGISTRATION_PENDING_MS;
        for (MachineFB firebaseMachine : firebaseMachines) {

            // Registered machines that Vellavik no longer returns are removed. The else branch
            // means a registered machine is never checked against the pending timeout.
            if ((firebaseMachine.isRegistered()
                    && !vellavikMachineMap.containsKey(firebaseMachine.getId()))) {
                machineIdsToDelete.add(firebaseMachine.getId());
            } else if (firebaseMachine.isRegistrationPending()) {
                final Long registrationInitTime = DateFormatUtilsKt.convertToUnix(
                        firebaseMachine.getRegistrationInitDate());
                if ((registrationInitTime != null ? registrationInitTime : 0L) < threshold) {
                    machineIdsToDelete.add(firebaseMachine.getId());
                }
            }
        }
        // Unregistered entries that are not pending are kept even when Vellavik does not list
        // them.
        deleteMachines(machineIdsToDelete);

        // The writes and deletes above were only started, so this immediate completion does not
        // mean Firebase has stored them.
        return Completable.complete();
    }

    /**
     * Use the data from Vellavik to update ALL properties within the given MachineFB.
     */
    private MachineFB updateWithVellavikMachine(MachineFB machineFB, Machine central) {
        // A null Vellavik machine leaves the entry unchanged. A machine counts as registered only
        // with a non-empty registration id, and registering clears the init date so the pending
        // timeout no longer applies. Vellavik enclosures are kept only when their type name
        // matches an EnclosureType, and a null enclosure list keeps the stored enclosures.
        // Bluetooth information is derived from the master product id only when none is stored, so
        // existing BLE data is never overwritten.
        if (central != null) {
            machineFB.setDealerAccountKey(central.getDealerAccountKey());
            machineFB.setMachineType(central.getMachineType());
            machineFB.setMasterProductId(central.getMaterialNumber());
            machineFB.setSalesProductNumber(central.getSalesProductNumber());
            machineFB.setSerialNumber(central.getSerialNumber());

            final boolean registered = central.getRegistrationId() != null &&
                                       !central.getRegistrationId().isEmpty();
            machineFB.setRegistered(registered);
            machineFB.setRegistrationId(central.getRegistrationId());
            if (registered) {
                machineFB.setRegistrationInitDate(null);
            }

            machineFB.setProductName(central.getProductName());
            machineFB.setProductTypeName(central.getProductTypeName());
            machineFB.setPurchaseDate(central.getPurchaseDate());
            machineFB.setWarrantyUntilDate(central.getWarrantyUntilDate());
            machineFB.setBrand(central.getBrand());
            machineFB.setImageUrl(central.getImageUrl());
            machineFB.setImage360URL(central.getImage360Url());
            machineFB.setApplicationCategory(central.getApplicationCategory());
            machineFB.setMachineChapterLink(central.getMachineChapterLink());

            // Enclosures
            List<Machine.Enclosure> encosureList = central.getEnclosureList();
            if (encosureList != null) {
                final List<EnclosureDao> convertedEnclosureList = new ArrayList<>();
                for (Machine.Enclosure encl : encosureList) {
                    for (EnclosureType enclosureType : EnclosureType.values()) {
                        if (enclosureType.equalsName(encl.getType())) {
                            convertedEnclosureList.add(
                                    new EnclosureDao(encl.getTitle(), encl.getUrl(), enclosureType));
                            break;
                        }
                        // else next permittedEnclosureType
                    }
                }
                machineFB
                        .setEnclosures(
                                CollectionUtils.toMap(convertedEnclosureList, EnclosureDao::getId));
            }

            if (machineFB.getBluetoothInformation() == null) {
                final VellavikBleDevice bleDevice = mBleDevices
                        .findByPartNumber(machineFB.getMasterProductId());
                if (bleDevice != null) {
                    BluetoothInformation brs = new BluetoothInformation();
                    brs.setPartNumber(machineFB.getMasterProductId());
                    brs.setSerialNumber(machineFB.getSerialNumber());
                    brs.setType(bleDevice.getType());
                    machineFB.setBluetoothInformation(brs);
                }
            }
        }
        return machineFB;
    }

    /**
     * Updates the given machine with PIM data. This update is a local only update.
     * Requires product models from PIM via {@link PimService}.
     */
    private MachineFB updateWithPimData(
            MachineFB machineFB, PimProductModel productModel) {
        // ifNotEmpty keeps the current value when PIM has an empty field, and for the bare machine
        // from getMachineFromPim that current value is null. Products that are not PimMachineModel
        // lose chapter link and enclosures, and a null model clears every PIM-derived field.
        if (productModel != null) {
            machineFB.setProductName(
                    ifNotEmpty(productModel.getTitle(), machineFB.getProductName()));
            machineFB.setProductTypeName(
                    ifNotEmpty(productModel.getProperties().getProductTypeName(),
                            machineFB.getProductTypeName()));
            machineFB.setImageUrl(
                    ifNotEmpty(productModel.getImageUrl(), machineFB.getImageURL()));
            if (productModel instanceof PimMachineModel) {
                machineFB.setMachineChapterLink(
                        ifNotEmpty(((PimMachineModel) productModel).getMachineChapterLink(),
                                machineFB.getMachineChapterLink()));
                machineFB.setEnclosures(
                        CollectionUtils
                                .toMap(((PimMachineModel) productModel).getEnclosures(),
                                        EnclosureDao::getId));
            } else {
                machineFB.setMachineChapterLink(null);
                machineFB.setEnclosures(null);
            }
            machineFB.setApplicationCategory(
                    ifNotEmpty(productModel.getProperties().getApplicationCategory(),
                            machineFB.getApplicationCategory()));
            machineFB.setImage360URL(
                    ifNotEmpty(productModel.getImage360Link(), machineFB.getImage360URL()));
        } else {
            machineFB.setProductName(null);
            machineFB.setProductTypeName(null);
            machineFB.setImageUrl(null);
            machineFB.setMachineChapterLink(null);
            machineFB.setApplicationCategory(null);
            machineFB.setImage360URL(null);
            machineFB.setEnclosures(null);
        }
        return machineFB;
    }

    /**
     * Recursively turns nested maps into slash-joined keys: {"a": {"b": 1, "c": {"d": 2}}, "e": 3}
     * becomes "a/b" = 1, "a/c/d" = 2 and "e" = 3. A nested empty map yields no key at all, so it
     * writes nothing instead of clearing that node.
     */
    private static Map<String, Object> flattenFirebaseMap(
            String rootName, Map<String, Object> tree) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : tree.entrySet()) {
            String prefix = rootName == null ? "" : rootName + "/";
            String key = prefix + entry.getKey();
            Object propertyValue = entry.getValue();
            // recursively handle all children
            Map<String, Object> propertyAsMap = getAsFirebaseMap(propertyValue);
            if (propertyAsMap != null) {
                result.putAll(flattenFirebaseMap(key, propertyAsMap));
            } else {
                result.put(key, propertyValue);
            }
        }
        return result;
    }

    /**
     * Any Map value counts as a nested node and its keys are used as strings; every other value,
     * null included, is treated as a leaf.
     */
    private static Map<String, Object> getAsFirebaseMap(Object object) {
        if (object instanceof Map) {
            try {
                return (Map<String, Object>) object;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Treats null and empty alike, returning the fallback for both.
     */
    private static String ifNotEmpty(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
