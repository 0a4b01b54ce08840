package com.vellavik.apps.frameworks.services.machine

import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseFlowable
import com.vellavik.apps.frameworks.services.machine.models.MachineDao
import com.vellavik.firebase.machine.ValidMachineFilter
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Scheduler
import timber.log.Timber

@Deprecated("Use the multiplatform solution")
class MachineRepository(
    /** Flattens a map, used for Firebase */
    private val firebaseMapFlattener: FirebaseMapFlattener,
    /** Scheduler passed to [userMachinesFirebaseFlowable] */
    firebaseScheduler: Scheduler,
    private val validMachineFilter: ValidMachineFilter,
) {
    /**
     * Property holding the reference to the node in the Firebase Real Time Database
     * associated with the current user's machines.
     *
     * This reference is lazy-initialized in [getUserMachineReference].
     *
     * @see getUserMachineReference
     */
    private var `_userMachineDatabaseReference`: DatabaseReference? = null

    /**
     * Internal property holding a flag indicating whether [userMachinesFirebaseFlowable]
     * and the DatabaseReference returned by [getUserMachineReference] are properly initialized and
     * ready to propagate changes to Firebase Real Time Database.
     */
    private var isFirebaseInitialized = false

    private val firebaseAuth = FirebaseAuth.getInstance()

    /**
     * Property holding the [FirebaseFlowable] that gets connected to the user's machines
     * reference in the Firebase Real Time Database.
     */
    private val userMachinesFirebaseFlowable =
        FirebaseFlowable.create(
            scheduler = firebaseScheduler,
        )

    /**
     * Returns the [DatabaseReference] for machines associated with the currently logged-in user.
     *
     * This database reference opens a path for the current user's machines.
     *
     * If [isFirebaseInitialized] flag is `false`, it will create the DatabaseReference and
     * connect [userMachinesFirebaseFlowable] to it.
     *
     * @return DatabaseReference for machines associated with the currently logged-in user
     * @throws IllegalStateException If there is no user logged in and the function needs to
     * initialize [userMachinesFirebaseFlowable] and the reference
     */
    private fun getUserMachineReference(): DatabaseReference {
        // Early return if already initialized
        if (isFirebaseInitialized) return `_userMachineDatabaseReference`!!

        // Without a signed-in user nothing is cached, so a later call after login can still
        // initialize the reference.
        val uid =
            firebaseAuth.currentUser?.uid
                ?: throw IllegalStateException("Firebase Realtime Database not initialized")

        this.`_userMachineDatabaseReference` =
            FirebaseDatabase.getInstance()
                .reference
                .child("users")
                .child(uid)
                .child("machines")

        // Connecting happens once per repository instance, because the flag set below
        // short-circuits every later call.
        userMachinesFirebaseFlowable.connect(this.`_userMachineDatabaseReference`!!)

        // The flag is set only after the reference and the flowable connection both succeed, so a
        // failure above leaves the next call to retry.
        isFirebaseInitialized = true
        return this.`_userMachineDatabaseReference`!!
    }

    private fun <T> runOperation(
        errorMessage: String,
        function: (DatabaseReference) -> Task<T>,
    ) {
        // Throws IllegalStateException before the operation runs when no user is logged in and
        // nothing is initialized yet.
        val reference = getUserMachineReference()
        // Failures are only logged; callers get no result and cannot observe whether the write
        // reached the database.
        function.invoke(reference).addOnFailureListener { error: Exception ->
            Timber.e(error, errorMessage)
        }
    }

    fun addMachines(machineList: Collection<MachineDao>) {
        // An empty list returns before touching Firebase, so no user is required in that case.
        if (machineList.isEmpty()) return

        // Keyed by machine id, so duplicate ids in the input keep only the last valid machine.
        val updates: MutableMap<String, Map<String, Any?>?> = mutableMapOf()

        for (machine in machineList) {
            if (validMachineFilter.isValid(machine)) {
                updates[machine.id] = machine.toMap()
            } else {
                Timber.e(
                    "Could not schedule machine %1\$s for write to Firebase. Not all mandatory data is given.",
                    machine.id,
                )
            }
        }

        // Still runs when every machine was rejected, sending an empty update.
        updateMachinesProperties(updates)
    }

    /**
     * Flattening turns each machine into paths like "<id>/<field>", so updateChildren changes only
     * those fields and keeps other fields stored under the machine.
     */
    private fun updateMachinesProperties(machinesToUpdate: Map<String, Map<String, Any?>?>) =
        firebaseMapFlattener.flatten(null, machinesToUpdate).let { flattenedMap: Map<String, Any?> ->
            runOperation(
                "Could not write machine properties to Firebase:$flattenedMap",
                function = { it.updateChildren(flattenedMap) },
            )
        }
}
