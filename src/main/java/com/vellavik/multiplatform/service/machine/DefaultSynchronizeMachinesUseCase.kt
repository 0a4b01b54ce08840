/*
 * Brings the machines stored in Firebase in line with the machine list from the API. The Firebase
 * list is read first, with a 200 ms collect timeout. Then, under a mutex, the fresh list is
 * fetched using the stored catalog locale and features. Its dealer account keys are added as
 * dealers, and both lists go to the update use case. A call that finds a sync already running
 * waits for it to finish, then returns without syncing again.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.firebase.machine.MachineDao
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.service.dealer.from_machines.AddDealersFromMachinesUseCase
import com.vellavik.multiplatform.service.dealer.from_machines.SharedAddDealersFromMachinesUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Synchronize machines between app, firebase and vellavik API. */
class DefaultSynchronizeMachinesUseCase(
    private val updateMachineUseCase: SynchronizeMachinesUpdateUseCase = SharedSynchronizeMachinesUpdateUseCase(),
    private val machineUseCase: GetUserMachinesUseCase = SharedGetUserMachinesUseCase(),
    private val addDealersFromMachinesUseCase: AddDealersFromMachinesUseCase = SharedAddDealersFromMachinesUseCase(),
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
) : SynchronizeMachinesUseCase {

    /**
     * Serializes synchronizations; whether it is locked before waiting is also how a call detects
     * that one is already running.
     */
    private val mutex: Mutex = Mutex()

    override suspend fun synchronizeMachines() {
        val firebaseMachineList = machineRepository.getMachineList(
            collectTimeoutMs = 200,
        )

        startSynchronization(firebaseMachineList)
    }

    private suspend fun startSynchronization(firebaseMachineList: List<MachineDao>) {
        // remember whether another synchronization was already running before waiting for the lock
        val wasLocked = mutex.isLocked
        mutex.withLock {
            // Overlapping calls collapse into the running one: the late caller still waits for the
            // lock, so it returns only after that sync has finished.
            if (wasLocked) {
                // leave synchronization immediately
                return@withLock
            }

            // start synchronization
            SharedLogger.i(tag = "MachineSync", message = "[Sync] Starting to synchronize machines, firebase machine count: ${firebaseMachineList.size}...")
            val freshMachineList = getFreshMachineListWithFallback()
            SharedLogger.i(tag = "MachineSync", message = "[Sync] Synchronizing with fresh machines, count: ${freshMachineList.size}")

            // Add all dealer account keys from fresh machines to dealers
            updateDealersFromMachines(freshMachineList)

            // Runs only after dealers are added; if either step throws, withLock releases the
            // mutex and the exception reaches the caller.
            updateMachineUseCase.updateFirebaseMachines(
                freshMachineList = freshMachineList,
                firebaseMachineList = firebaseMachineList,
            )

            SharedLogger.i(tag = "MachineSync", message = "[Sync] Synchronization finished!")
        }
    }

    private suspend fun getFreshMachineListWithFallback(): List<Machine> {
        val appSettings = appSettingsStorage.get()
        return try {
            machineUseCase.get(appSettings.catalogLocale, appSettings.features)
        } catch (exception: VellavikApiException) {
            when(exception.statusCode) {
                // A 404 is taken as the user having no machines, so sync goes on with an empty
                // fresh list; any other status is rethrown.
                HttpStatusCode.NotFound.value -> listOf()
                else -> throw exception
            }
        }
    }

    private suspend fun updateDealersFromMachines(machineForUpdateList: List<Machine>) {
        // Null keys are dropped and duplicates merged, e.g. A, null, A, B gives A and B.
        val dealerAccountKeys = machineForUpdateList.mapNotNull { it.dealerAccountKey }.toSet()
        addDealersFromMachinesUseCase.addDealersFromMachines(dealerAccountKeys.toList())
    }
}
