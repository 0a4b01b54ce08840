/*
 * Fills an ExtensiveBluetoothInfo for sanders by sending FMP read commands through the messenger,
 * each wrapped in withMessenger, and its companion factory claims the two sander types and builds
 * the reader. read returns a copy of the receiver, so fields not listed here, such as
 * liveDataMachine or deviceConfig, keep the receiver's values. The copy arguments run left to
 * right, each read suspending until done, so the commands go out one after another in the listed
 * order.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

/**
 * Reads the extensive information of a sander (ETSC, DTSC): controller configurations, trace data, counters, durations and its light.
 */
class SanderExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine,
) : ExtensiveReader() {
    /**
     * Reads one after another; a failed read is logged and its field left null, unless failOnError
     * is set, which ends the readout with the failure.
     */
    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo = copy(
        bluetoothControllerSoftwareConfiguration = withMessenger<SoftwareConfiguration> {
            // The bluetooth controller is read first; the command also takes the reader's
            // bluetoothType.
            it.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.BluetoothController, bluetoothType))
        },
        machineControllerSoftwareConfiguration = withMessenger<SoftwareConfiguration> {
            // Then the same configuration from the main machine controller.
            it.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.MainMachineController, bluetoothType))
        },
        traceData = withMessenger<TraceData> { it.read(FmpReadCommand.FmpTraceData(FmpAddress.MainMachineController)) },
        logCounterMachine = withMessenger<LogCounter> { it.read(FmpReadCommand.FmpLogCounter(FmpAddress.MainMachineController, false)) },
        logDuration = withMessenger<LogDuration> { it.read(FmpReadCommand.FmpLogDuration(FmpAddress.MainMachineController)) },
        lightControl = withMessenger<LightControl> { it.read(FmpReadCommand.FmpLightControl(FmpAddress.MainMachineController)) },
    )

    /**
     * As the companion, it lets the class be handed over where an ExtensiveReader.Factory is
     * needed.
     */
    companion object : ExtensiveReader.Factory {
        // One reader serves both ETSC and DTSC; any other type returns false.
        override fun canHandle(bluetoothType: BluetoothType): Boolean =
            bluetoothType == BluetoothType.ETSC || bluetoothType == BluetoothType.DTSC

        // Returns a new reader on each call and trusts the caller to have checked canHandle first.
        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine,
        ): ExtensiveReader = SanderExtensiveReader(
            messenger = messenger,
            failOnError = failOnError,
            machine = machine,
        )
    }
}
