/*
 * Runs telemetry reads for machines on a background coroutine scope and sends the collected device
 * history afterwards. `launch` first checks a fixed series of preconditions, then `updateInternal`
 * opens a fresh tool channel, picks a reader for the machine's bluetooth type and reads telemetry.
 * Sending the history always follows the read, even if the read fails. `runningUpdateMap` tracks
 * one job per machine key; a job's `finally` block or `forceStop` clears it. The history send runs
 * as its own coroutine in the same scope, so `forceStop` does not cancel it.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.BluetoothInformation
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveUpdateTelemetryConfiguration
import com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader.FallbackTelemetryReader
import com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader.TelemetryReader
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.feature.tool.initializeAsFlow
import com.vellavik.multiplatform.service.firmware_updates.FirmwareGlobalScope
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.SharedUpdateBluetoothMachineUseCase
import com.vellavik.multiplatform.service.machine.UpdateBluetoothMachineUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.telemetry.SharedTelemetryUseCase
import com.vellavik.multiplatform.service.telemetry.TelemetryRequest
import com.vellavik.multiplatform.service.telemetry.TelemetryUseCase

import io.ktor.util.collections.ConcurrentMap

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

internal class DefaultTelemetryUpdateLauncher(
    private val telemetryUseCase: TelemetryUseCase = SharedTelemetryUseCase(),
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val updateBluetoothMachineUseCase: UpdateBluetoothMachineUseCase = SharedUpdateBluetoothMachineUseCase(),
) : TelemetryUpdateLauncher {

    companion object {
        private const val TAG = "TelemetryUpdate"

        private val TOOL_CHANNEL_INITIALIZATION_TIMEOUT = 8.seconds
    }

    /**
     * `SupervisorJob` keeps one failed update or send coroutine from cancelling the others in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Keyed by machine key; an entry's presence, not its job value, is what `launch` treats as an
     * update already running.
     */
    private val runningUpdateMap = ConcurrentMap<MachineKey, Job?>()

    override fun launch(
        toolChannelInitializer: ToolChannelInitializer,
        machine: Machine,
        extensiveBluetoothInfo: ExtensiveBluetoothInfo
    ) {
        // Read before the coroutine starts, so a second call for a machine that already has an
        // entry reaches the `runningUpdate` branch and only logs a skip.
        val runningUpdate = runningUpdateMap[machine.machineKey] != null
        // Exceptions from the checks or the update are logged through the handler instead of
        // propagating out of the scope.
        val job = scope.launch(exceptionHandler(machine, "Launching update")) {
            try {
                val shouldSendHistory = telemetryUseCase.shouldSendDeviceHistory(machine.machineKey.id)
                val sharePowerToolData = appSettingsStorage.get().permissionAgreements.sharePowerToolData
                // A null `bluetoothType` counts as not supporting telemetry.
                val supportsTelemetry = machine.machineKey.bluetoothType?.supportsTelemetry == true
                // Branches are tested in order, so only the first failing check is logged; for
                // example, a missing permission hides an unsupported machine.
                when {
                    !shouldSendHistory -> {
                        log(machine, "Skipped: Should not send history!")
                    }

                    !sharePowerToolData -> {
                        log(machine, "Skipped: Share power tool data permission missing!")
                    }

                    !supportsTelemetry -> {
                        log(machine, "Skipped: Machine does not support telemetry!")
                    }

                    FirmwareGlobalScope.inProgress -> {
                        log(machine, "Skipped: Firmware update in progress!")
                    }

                    runningUpdate -> {
                        log(machine, "Skipped: Telemetry update already running!")
                    }

                    else -> {
                        updateInternal(toolChannelInitializer, machine, extensiveBluetoothInfo)
                    }
                }
            } finally {
                runningUpdateMap.remove(machine.machineKey)
            }
        }
        // Only a call that found no entry stores its job, so a duplicate call does not overwrite
        // the tracked job.
        if (!runningUpdate) {
            runningUpdateMap[machine.machineKey] = job
        }
    }

    override fun forceStop() {
        SharedLogger.i("TelemetryUpdate for all machines: Forcing a stop!", tag = TAG)
        // Null entries are skipped; clearing afterwards drops every key even if a job's `finally`
        // has not run yet.
        runningUpdateMap.values.forEach { it?.cancel() }
        runningUpdateMap.clear()
    }

    private suspend fun updateInternal(
        toolChannelInitializer: ToolChannelInitializer,
        machine: Machine,
        extensiveBluetoothInfo: ExtensiveBluetoothInfo
    ) {
        log(machine, "Started...")
        // `acceptCachedToolChannels = false` requires a newly initialized channel. If no channel
        // arrives within 8 seconds, `timeout` throws and the exception handler in `launch` logs
        // it. `first()` takes a single channel and then stops collecting.
        toolChannelInitializer
            .initializeAsFlow(
                machineKey = machine.machineKey,
                acceptCachedToolChannels = false
            )
            .timeout(TOOL_CHANNEL_INITIALIZATION_TIMEOUT)
            .map { toolChannel ->
                toolChannel.withMessenger { messenger ->
                    val factory = TelemetryReader.factoryList()
                        .firstOrNull { it.canHandle(extensiveBluetoothInfo.bluetoothType) }
                    // The first factory whose `canHandle` matches the bluetooth type wins; if none
                    // matches, the fallback reader is used.
                    val telemetryReader = factory?.create(messenger, machine, extensiveBluetoothInfo)
                        ?: FallbackTelemetryReader(messenger, machine, extensiveBluetoothInfo)

                    // The `finally` block queues the history send whether `readTelemetry`
                    // completes or throws.
                    try {
                        telemetryReader.readTelemetry()
                    } finally {
                        sendOutDeviceHistory(telemetryReader, machine)
                    }
                }
            }.first()
        log(machine, "Finished!")
    }

    private fun sendOutDeviceHistory(telemetryReader: TelemetryReader, machine: Machine) {
        scope.launch(exceptionHandler(machine, "Sending device history")) {
            // Takes the reader's current info at send time, which includes whatever
            // `readTelemetry` stored before it returned or failed.
            val info = telemetryReader.extensiveBluetoothInfo.value
            val deviceHistory = createDeviceHistory(ExtensiveUpdateTelemetryConfiguration.Single, info, machine)
            val request = TelemetryRequest(
                machineKey = machine.machineKey,
                deviceHistory = deviceHistory ?: return@launch
            )
            telemetryUseCase.sendDeviceHistory(request)
            // Bounds the machine update to 1000 ms. On timeout, the exception goes to the handler,
            // but the history has already been sent.
            withTimeout(1000L) {
                updateBluetoothMachineUseCase
                    .updateMachineBluetoothInformation(machine.id, BluetoothInformation(info))
            }
        }
    }

    /**
     * Returns null when the configuration is invalid or the info holds no device history;
     * otherwise it returns the encoded history.
     */
    private fun createDeviceHistory(
        telemetryConfiguration: ExtensiveUpdateTelemetryConfiguration,
        extensiveBluetoothInfo: ExtensiveBluetoothInfo,
        machine: Machine
    ): ByteArray? {
        var deviceHistory: ByteArray? = null
        if (telemetryConfiguration.isValid) {
            val nativeDeviceHistory = extensiveBluetoothInfo.deviceHistory
            if (nativeDeviceHistory != null) {
                // Log the history in chunks of 1000 characters
                nativeDeviceHistory.toString().chunked(1000).forEachIndexed { pos, logChunk ->
                    SharedLogger.d {
                        "Read DeviceHistory (Split Log #$pos), " +
                            "with machine id ${machine.id} (machineKey: ${machine.machineKey}): $logChunk"
                    }
                }

                deviceHistory = nativeDeviceHistory.encode()
            }
        }
        return deviceHistory
    }

    private fun log(machine: Machine, message: String) {
        SharedLogger.i("TelemetryUpdate for ${machine.machineKey}: $message", tag = TAG)
    }

    /**
     * Each coroutine gets its own handler, so the logged warning names the machine key and the
     * step that failed.
     */
    private fun exceptionHandler(machine: Machine, action: String) = CoroutineExceptionHandler { _, throwable ->
        SharedLogger.w("TelemetryUpdate failed for ${machine.machineKey}. Attempted action: $action", throwable = throwable, tag = TAG)
    }
}
