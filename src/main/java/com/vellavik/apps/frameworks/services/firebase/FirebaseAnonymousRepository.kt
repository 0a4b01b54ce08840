package com.vellavik.apps.frameworks.services.firebase

import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseSingle
import com.vellavik.apps.frameworks.services.machine.MachineRepository
import com.vellavik.apps.frameworks.services.machine.models.MachineDao
import com.vellavik.apps.frameworks.services.utils.RxUtils
import com.vellavik.apps.frameworks.services.utils.toCompletable
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class FirebaseAnonymousRepository(
    private val mFirebaseScheduler: Scheduler,
    private val machineRepository: MachineRepository) {

  private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
  private var mFirebaseAnonymousUserDataReference: DatabaseReference? = null

  /**
   * During the anonymous signin phase, reference the current user data reference, please make sure to call this when a user is
   * anonymously signed in, before any subsequent signin.
   */
  fun getAnonymousDataForMigration(): Single<DataSnapshot> {
    val firebaseAnonymousUserId = firebaseAuth.currentUser?.uid

    // No signed-in user means there is no anonymous node to read, so this fails instead of reading
    // under "users".
    if (firebaseAnonymousUserId == null)
        return Single.error(IllegalStateException("The Firebase User UID should not be null on migration"))
    val firebaseAnonymousDatabaseReference = FirebaseDatabase.getInstance().reference.child(FirebaseConstants.DATABASE_KEY_USERS)
    // Kept so removeAnonymousUserData deletes this same node after a later sign-in changes
    // currentUser.
    mFirebaseAnonymousUserDataReference = firebaseAnonymousDatabaseReference.child(firebaseAnonymousUserId)
    return FirebaseSingle.create(mFirebaseAnonymousUserDataReference!!, mFirebaseScheduler)
        .compose(RxUtils.applySchedulerToSingle(mFirebaseScheduler))
  }

  /** After migration of an anonymous sign in user machines, delete the anonymous user data reference. */
  fun removeAnonymousUserData(): Completable {
    // With no prior getAnonymousDataForMigration call the reference is null and this completes
    // without touching the database.
    return mFirebaseAnonymousUserDataReference?.removeValue()
        ?.toCompletable()
        ?.doOnComplete {
          // The reference is dropped whether or not the delete succeeds, so a later call completes
          // without retrying.
          this@FirebaseAnonymousRepository.mFirebaseAnonymousUserDataReference = null
        }
        ?.doOnError {
          this@FirebaseAnonymousRepository.mFirebaseAnonymousUserDataReference = null
        } ?: Completable.complete()
  }

  /** Takes all the connected machines from an anonymous signin, and saves them to the machine repository */
  fun migrateFirebaseAnonymousUserMachines(firebaseAnonymousUserData: DataSnapshot) {

    val anonymousMachineDataSnapshot = firebaseAnonymousUserData.child(FirebaseConstants.DATABASE_KEY_MACHINES)

    if (anonymousMachineDataSnapshot.exists()) {
      // Presized to the child count; skipped children leave it only partly filled.
      val machines = ArrayList<MachineDao>(anonymousMachineDataSnapshot.childrenCount.toInt())

      for (machineSnapshot in anonymousMachineDataSnapshot.children) {
        with (machineSnapshot.getValue(MachineDao::class.java)) {
          // Children that do not map to MachineDao are skipped instead of failing the whole
          // migration.
          if (this === null) continue
          // The machine id is the child key, not a stored field.
          id = machineSnapshot.key!!
          machines.add(this)
        }
      }

      machineRepository.addMachines(machines)
    }
  }
}
