/*
 * Copies a guest user's data in three ordered calls. cacheDataForMigration saves the guest's
 * database reference and one snapshot. migrateGuestData runs dealer migration and, if the catalog
 * locale matches, copies machines from that snapshot. removeCachedGuestData deletes the guest node
 * and clears both fields. Each call first runs the matching dealer step.
 */
package com.vellavik.multiplatform.service.machine.migrate

import com.vellavik.firebase.DataSnapshotWrapper
import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseUserRepository
import com.vellavik.firebase.SharedFirebaseUserRepository
import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.firebase.machine.MachineDao
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import kotlinx.coroutines.flow.first

class DefaultMigrateGuestUserUseCase(
    private val migrateDealersUserUseCase: MigrateDealersUserUseCase = SharedMigrateDealersUserUseCase(),
    private val userRepository: FirebaseUserRepository = SharedFirebaseUserRepository,
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository
) : MigrateGuestUserUseCase {

    /**
     * Set inside the read lambda even if the read later fails; cleared by removeCachedGuestData.
     */
    private var cachedUserReference: DatabaseReferenceWrapper? = null
    private var cachedUserSnapshot: DataSnapshotWrapper? = null

    override suspend fun cacheDataForMigration(): Boolean {
        return try {
            migrateDealersUserUseCase.cacheDataForMigration()
            // first() takes one value event and stops collecting, so this is a single read.
            cachedUserSnapshot = userRepository.customOperation(
                "Could not cache the user snapshot",
                {
                    // Keep the reference so the guest data can be removed later
                    cachedUserReference = it
                    it.valueEvents
                }
            ).first()
            true
        } catch (e: Throwable) {
            // Any failure, including in dealer caching, is logged and returned as false.
            SharedLogger.e(e) { "Caching failed!" }
            false
        }
    }

    override suspend fun migrateGuestData(isCatalogLocaleMatching: Boolean) {
        // Without a cached snapshot nothing runs, not even dealer migration.
        val userSnapshot = cachedUserSnapshot ?: return
        migrateDealersUserUseCase.migrateDealers()

        if (isCatalogLocaleMatching) {
            migrateMachines(userSnapshot.child("machines"))
        }
    }

    private suspend fun migrateMachines(machinesSnapshot: DataSnapshotWrapper) {
        // Each machines child is decoded as a MachineDao, and all of them go in one addMachines
        // call.
        if (!machinesSnapshot.exists) return
        machineRepository.addMachines(
            machinesSnapshot.children.map { it.value(MachineDao.serializer()) }
        )
    }

    override suspend fun removeCachedGuestData() {
        migrateDealersUserUseCase.removeCachedDealerData()
        // Removal errors are swallowed so both fields are still cleared.
        try {
            cachedUserReference?.removeValue()
        } catch (ignore: Throwable) { }
        cachedUserReference = null
        cachedUserSnapshot = null
    }
}
