/*
 * Runs an extensive Bluetooth read for one bonded tool. launch checks the tool's advertisement and
 * connection state and resolves its Machine, then startUpdate opens the tool channel and
 * readFmpData reads data through a reader picked by Bluetooth type. The result can then be passed
 * to the telemetry launcher. Failed checks throw ExtensiveUpdateException subclasses before any
 * channel is opened, and the channel must emit within eight seconds. Collaborators default to
 * shared instances and can be passed in through the constructor.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.DfuAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.bluetooth.extensive_update.reader.ExtensiveReader
import com.vellavik.multiplatform.bluetooth.extensive_update.reader.FallbackExtensiveReader
import com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.SharedTelemetryUpdateLauncher
import com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.TelemetryUpdateLauncher
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.feature.tool.initializeAsFlow
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

internal class DefaultExtensiveUpdateLauncher(
    private val toolChannelInitializer: ToolChannelInitializer,
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider,
    private val telemetryUpdateLauncher: TelemetryUpdateLauncher = SharedTelemetryUpdateLauncher,
    private val extensiveReaderFactoryList: List<ExtensiveReader.Factory> = ExtensiveReader.factoryList(),
) : ExtensiveUpdateLauncher {
    override suspend fun launch(
        identifier: String?,
        machineKey: MachineKey,
        failOnError: Boolean,
        skipTelemetry: Boolean
    ): ExtensiveBluetoothInfo {
        // Only advertisements of bonded tools are taken into account
        val advertisement = advertisementProvider.get(machineKey)?.takeIf { it.bonded }

        // An explicit identifier wins over the advertisement address; it is null only when both
        // are missing.
        val idToUse = identifier ?: advertisement?.address
        val isToolInDfuMode = advertisement is DfuAdvertisement
        // A missing advertisement yields a null iotMode, which is not equal to NotSupported, so
        // toolIsIot is true in that case.
        val toolIsIot = advertisement?.iotMode != IotMode.NotSupported
        val isConnectionReady = toolChannelInitializer.isConnectionReady(machineKey)
        val toolCanBeConnectedWith = toolIsIot || isConnectionReady

        // The first matching branch wins, so a missing identifier is reported before DFU mode, and
        // DFU mode before the connectivity check.
        when {
            idToUse == null -> throw ExtensiveUpdateException.UnknownIdentifier
            isToolInDfuMode -> throw ExtensiveUpdateException.ToolInDfuMode(idToUse)
            !toolCanBeConnectedWith -> throw ExtensiveUpdateException.CannotConnect(
                identifier = idToUse,
                iotMode = toolIsIot,
                connectionReady = isConnectionReady
            )
        }

        SharedLogger.i {
            "ExtensiveUpdate for [$idToUse] STARTING with: $machineKey"
        }
        // The machine is looked up only after every check has passed; an unknown id ends the
        // update as Skipped rather than as an error about the tool.
        val machine = provideMachineUseCase.getMachine(machineKey.id) ?: throw ExtensiveUpdateException.Skipped
        return startUpdate(
            machine = machine,
            failOnError = failOnError,
            skipTelemetry = skipTelemetry
        ).also {
            SharedLogger.i {
                "ExtensiveUpdate for [$idToUse] FINISHED with: $machineKey"
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun startUpdate(
        machine: Machine,
        failOnError: Boolean,
        skipTelemetry: Boolean,
    ): ExtensiveBluetoothInfo {
        // If the flow emits nothing within the timeout, timeout throws and the update fails.
        // first() takes the first emission and cancels the upstream flow.
        return toolChannelInitializer.initializeAsFlow(machine.machineKey, false)
            .timeout(timeout = TOOL_CHANNEL_INITIALIZATION_TIMEOUT)
            .map {
                // Telemetry runs inside map after the read returns, so first() also waits for the
                // telemetry launch to finish.
                it.withMessenger { messenger ->
                    readFmpData(
                        machine = machine,
                        messenger = messenger,
                        failOnError = failOnError,
                    )
                }.also { telemetryBluetoothInfo ->
                    if (skipTelemetry.not()) {
                        telemetryUpdateLauncher.launch(
                            toolChannelInitializer = toolChannelInitializer,
                            machine = machine,
                            extensiveBluetoothInfo = telemetryBluetoothInfo
                        )
                    }
                }
            }
            .first()
    }

    private suspend fun readFmpData(
        machine: Machine,
        messenger: FmpMessenger,
        failOnError: Boolean
    ): ExtensiveBluetoothInfo {
        // Unlike launch, this lookup does not filter on bonded, so the stored info carries
        // whatever advertisement the provider currently holds.
        val advertisement = advertisementProvider.get(machine.machineKey)

        // A machine key without a Bluetooth type is treated as NotSupported, and this value also
        // drives the reader choice.
        val bluetoothType = machine.machineKey.bluetoothType ?: BluetoothType.NotSupported
        val bluetoothInfo = ExtensiveBluetoothInfo(
            advertisement = advertisement,
            bluetoothType = bluetoothType,
        )
        // Factories are tried in list order and the first whose canHandle accepts the type wins.
        // If none accepts it, the fallback reader is used with the same failOnError and machine.
        val extensiveReader = extensiveReaderFactoryList.firstOrNull {
            it.canHandle(bluetoothType)
        }?.create(
            messenger = messenger,
            failOnError = failOnError,
            machine = machine
        ) ?: FallbackExtensiveReader(failOnError, machine)

        // read is called with the reader as receiver, so it runs as a member extension on the
        // freshly built info.
        return with(extensiveReader) { bluetoothInfo.read() }
    }

    private companion object {
        private val TOOL_CHANNEL_INITIALIZATION_TIMEOUT = 8.seconds
    }
}
