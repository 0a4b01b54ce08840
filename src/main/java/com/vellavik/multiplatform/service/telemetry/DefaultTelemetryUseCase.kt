/*
 * Throttles and sends device telemetry using two separate timestamps. Each machine's database
 * entry stores when that machine's history was last uploaded: sendDeviceHistory writes it, and
 * shouldSendDeviceHistory lets a new upload through only after 30 minutes. The settings repository
 * separately stores when the last foreground telemetry run finished:
 * setForegroundTelemetryUpdateFinished writes it, and shouldLaunchForegroundTelemetryUpdate allows
 * another run only after four hours. Callers check a should method first, then send or record
 * completion.
 */
package com.vellavik.multiplatform.service.telemetry

import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.firebase.settings.FirebaseSettingsRepository
import com.vellavik.firebase.settings.SharedFirebaseSettingsRepository
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedTelemetryApi
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.utils.TimeProvider

import io.github.aakira.napier.Napier

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class DefaultTelemetryUseCase(
    private val api: AuthenticatedTelemetryApi = AuthenticatedApi.telemetry,
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
    private val settingsRepository: FirebaseSettingsRepository = SharedFirebaseSettingsRepository,
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository,
    private val timeProvider: TimeProvider = TimeProvider,
) : TelemetryUseCase {

    override suspend fun shouldSendDeviceHistory(machineId: String): Boolean {
        val machine = provideMachineUseCase.getMachine(machineId)
        // A missing machine, missing bluetooth information or missing timestamp all mean no upload
        // was recorded, so sending is allowed.
        val info = machine?.bluetoothInformation
            ?: return true
        val lastUpdateTimeMs = info.telemetryInformation
            ?.lastTelemetryUpdateTimeMs
            ?: return true

        // The comparison is strict. For example, with a last update at 1,000,000 ms, this returns
        // true only once currentMs exceeds 2,800,000.
        return lastUpdateTimeMs + SINGLE_UPDATE_THRESHOLD_MS < timeProvider.currentMs
    }

    override suspend fun sendDeviceHistory(request: TelemetryRequest) {
        // The key uses only material and serial numbers, and its id selects the database child.
        // The timestamp is written before the API call.
        val machineKey = MachineKey(
            materialNumber = request.materialNumber,
            serialNumber = request.serialNumber,
            bluetoothType = null,
        )

        // Record the time of this telemetry upload on the machine's database entry
        machineRepository.customOperation(
            "Could not set last telemetry update time for machine: $machineKey",
        ) { reference ->
            reference.child(machineKey.id)
                .child("bluetoothInformation")
                .child("telemetryInformation")
                .child("lastTelemetryUpdateTimeMs")
                .setValue(Long.serializer().nullable, timeProvider.currentMs)
        }

        // The single request is wrapped in a one-item container and sent on Dispatchers.Default.
        withContext(Dispatchers.Default) {
            api.sendTelemetry(
                TelemetryContainerRequest(
                    listOf(request),
                ),
            )
        }
    }

    override suspend fun shouldLaunchForegroundTelemetryUpdate(): Boolean {
        val lastUpdateTimeMs = settingsRepository.getLastTelemetryUpdateTimeMs()
        // This value is used only for logging. A negative result means an update is overdue, and a
        // never-updated setting counts from 0.
        val millis = (lastUpdateTimeMs ?: 0L) + GLOBAL_UPDATE_THRESHOLD_MS - timeProvider.currentMs
        val nextUpdateDuration = millis.toDuration(DurationUnit.MILLISECONDS)
        SharedLogger.d("Telemetry update: check whether to update. Last update time: " +
                "${lastUpdateTimeMs ?: "Never"}. Next update in: ${if (nextUpdateDuration.isNegative()) "Now" else nextUpdateDuration}")
        // A null last update time means no update has ever run, so it returns true.
        return lastUpdateTimeMs?.let {
            it + GLOBAL_UPDATE_THRESHOLD_MS < timeProvider.currentMs
        } ?: true
    }

    override suspend fun setForegroundTelemetryUpdateFinished() {
        // Stores the time that the next shouldLaunchForegroundTelemetryUpdate call measures from.
        settingsRepository.setLastTelemetryUpdateTimeMs(timeProvider.currentMs)
    }

    companion object {
        /**
         * 14,400,000 ms, which is four hours.
         */
        private const val GLOBAL_UPDATE_THRESHOLD_MS = 4 * 60 * 60 * 1000L
        /**
         * 1,800,000 ms, which is thirty minutes per machine.
         */
        private const val SINGLE_UPDATE_THRESHOLD_MS = 30 * 60 * 1000L
    }
}
