/*
 * Reads and writes the signed-in Firebase user's machines under users/<uid>/machines in the
 * Realtime Database. Before touching the database, each read or write runs
 * setupFirebaseReferenceOrThrow. On its first success, that method builds the reference and
 * connects the shared FirebaseFlowable to it. Later calls reuse that state until performLogout
 * disconnects and clears it. Reads arrive through mMachinesFlowable as filtered MachineDao lists.
 * Writes go straight to the reference, with failures passed to logOnError.
 */
package com.vellavik.apps.consumables.mymachines;

import androidx.annotation.NonNull;

import com.vellavik.apps.frameworks.services.dealers.DealerServiceExtensionsKt;
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseFlowable;
import com.vellavik.apps.frameworks.services.machine.models.MachineDao;
import com.vellavik.firebase.machine.ValidMachineFilter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MyMachinesService {

    private final FirebaseAuth mFirebaseAuth;
    private final FirebaseFlowable mMachinesFirebaseFlowable;
    private final Flowable<List<MachineDao>> mMachinesFlowable;
    private final ValidMachineFilter mValidMachineFilter;

    /**
     * Once true, setup is skipped even if a different user signs in later. The reference keeps
     * pointing at the earlier uid until performLogout resets the flag.
     */
    private boolean mFirebaseInitialized;
    private DatabaseReference mUserMachinesReference;

    public MyMachinesService(Scheduler firebaseScheduler,
                             Scheduler processScheduler,
                             ValidMachineFilter validMachineFilter) {
        mFirebaseAuth = FirebaseAuth.getInstance();
        mMachinesFirebaseFlowable = FirebaseFlowable.create(firebaseScheduler);

        // Built once in the constructor, so every subscriber shares this pipeline over
        // mMachinesFirebaseFlowable. Snapshot conversion runs on processScheduler rather than on
        // firebaseScheduler.
        mMachinesFlowable = mMachinesFirebaseFlowable
                .observeOn(processScheduler)
                .map(this::convertToMachineDaoList);

        mValidMachineFilter = validMachineFilter;
    }

    /**
     * Add a new machine
     * Repeatedly adding a machine with the same MachineId will overwrite existing data
     *
     * @param machineDao will be added
     */
    public void addMachine(MachineDao machineDao) {
        // Throws IllegalStateException when no user is signed in. setValue on the id's child
        // replaces the whole stored machine, so writing the same id twice keeps only the last
        // value.
        setupFirebaseReferenceOrThrow();
        DealerServiceExtensionsKt.logOnError(mUserMachinesReference.child(machineDao.getId())
                .setValue(machineDao),
                () -> "Could not write machine to Firebase:" + machineDao.getId());
    }

    /**
     * Delete machines
     *
     * @param machineDaoIds to be deleted
     */
    public void deleteMachines(@NonNull Collection<String> machineDaoIds) {
        // An empty collection returns before setup, so it does not throw even when no user is
        // signed in.
        if (machineDaoIds.isEmpty()) {
            return;
        }

        setupFirebaseReferenceOrThrow();

        // Mapping each id to null removes all listed children in one updateChildren write; for ids
        // a and b the update is {a=null, b=null}. Duplicate ids collapse into one map key.
        Map<String, Object> updates = new HashMap<>();
        for (String machineDaoId : machineDaoIds) {
            updates.put(machineDaoId, null);
        }

        DealerServiceExtensionsKt.logOnError(mUserMachinesReference.updateChildren(updates),
                () -> "Could not delete machines in Firebase:" + updates);
    }

    /**
     * Call after logging out user from Firebase Auth
     */
    public void performLogout() {
        // Does not sign anyone out of Firebase Auth. It only disconnects the flowable and forgets
        // the reference, so the next call rebuilds them for whoever is signed in then.
        tearDownFirebase();
    }

    /**
     * Subscribe to machines retrieved from the Firebase database.
     *
     * @return {@link Flowable} with a List of machines of the currently logged in user from the database.
     * Errors with an {@link IllegalStateException} if no user is logged in.
     */
    public Flowable<List<MachineDao>> subscribeToFirebaseMachines() {
        // defer moves the user check to subscription time. A missing user then reaches the
        // subscriber as onError rather than being thrown here, and each new subscription retries
        // setup.
        return Flowable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return mMachinesFlowable;
        });
    }

    public void updateMachineVisibleState(@NonNull String machineDaoId, boolean isVisible) {
        setupFirebaseReferenceOrThrow();

        // Writes only the isVisible child, leaving the machine's other stored fields untouched.
        DealerServiceExtensionsKt.logOnError(mUserMachinesReference.child(machineDaoId)
                .child("isVisible")
                .setValue(isVisible),
                () -> "Could not write machine visibility state to Firebase:" + machineDaoId);
    }

    private List<MachineDao> convertToMachineDaoList(DataSnapshot dataSnapshot) {
        List<MachineDao> machineDaos = new ArrayList<>();

        // Each child key is used as the machine id. Children that are null, fail the filter or
        // fail to deserialize are skipped, so a single bad entry leaves the rest of the list
        // intact.
        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            try {
                MachineDao machineDao = ds.getValue(MachineDao.class);
                if (machineDao != null && ValidMachineFilterExtensionKt.isValid(mValidMachineFilter, machineDao)) {
                    machineDao.setId(ds.getKey());
                    machineDaos.add(machineDao);
                }
            } catch (Exception e) {
                // The exception is only logged, not rethrown, so the loop continues with the next
                // child.
                Timber.e("Could not create machine from data snapshot: " + ds);
            }
        }

        return machineDaos;
    }

    /**
     * Otherwise requires a signed-in user with a non-null uid. Without one it throws before
     * changing any state.
     */
    private void setupFirebaseReferenceOrThrow() throws IllegalStateException {
        if (mFirebaseInitialized) {
            return;
        }

        String firebaseUserId = null;
        FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            firebaseUserId = firebaseUser.getUid();
        }

        if (firebaseUserId == null) {
            throw new IllegalStateException("Firebase Realtime Database not initialized");
        }

        mUserMachinesReference = FirebaseDatabase.getInstance()
                .getReference()
                .child("users")
                .child(firebaseUserId)
                .child("machines");

        // Connection happens before the flag is set, so if connect throws, the service stays
        // uninitialized and the next call tries again.
        mMachinesFirebaseFlowable.connect(mUserMachinesReference);

        mFirebaseInitialized = true;
    }

    private void tearDownFirebase() {
        // Clearing the reference and flag makes the next setup read the current user's uid afresh.
        mMachinesFirebaseFlowable.disconnect();
        mUserMachinesReference = null;
        mFirebaseInitialized = false;
    }
}
