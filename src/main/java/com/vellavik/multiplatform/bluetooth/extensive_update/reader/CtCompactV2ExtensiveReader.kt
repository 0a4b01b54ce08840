/*
 * Fills an ExtensiveBluetoothInfo for one device type by issuing FMP read commands through the
 * messenger, each wrapped in withMessenger, and offers a companion factory that claims CTCompactV2
 * devices and builds the reader. read works on a copy of the receiver, so fields it does not list,
 * such as lightControl, keep the receiver's values. The copy arguments are evaluated in order, and
 * each suspending read finishes before the next starts, so the commands go out strictly one after
 * another in the listed order. The set of reads is the CT EI set plus the device configuration.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.LiveData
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
 * Reads the extensive information of a CT Compact (second generation) dust extractor: as the CT EI, plus its device configuration (auto clean).
 */
class CtCompactV2ExtensiveReader(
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
            // The software-configuration read passes the reader's bluetoothType along with the
            // controller address; the bluetooth controller is queried before the machine
            // controller.
            it.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.BluetoothController, bluetoothType))
        },
        machineControllerSoftwareConfiguration = withMessenger<SoftwareConfiguration> {
            // The same read, addressed to the main machine controller instead.
            it.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.MainMachineController, bluetoothType))
        },
        traceData = withMessenger<TraceData> { it.read(FmpReadCommand.FmpTraceData(FmpAddress.MainMachineController)) },
        logCounterMachine = withMessenger<LogCounter> { it.read(FmpReadCommand.FmpLogCounter(FmpAddress.MainMachineController, false)) },
        logDuration = withMessenger<LogDuration> { it.read(FmpReadCommand.FmpLogDuration(FmpAddress.MainMachineController)) },
        liveDataMachine = withMessenger<LiveData> { it.read(FmpReadCommand.FmpLiveData(FmpAddress.MainMachineController)) },
        deviceConfig = withMessenger<DeviceConfig> { it.read(FmpReadCommand.FmpDeviceConfig(FmpAddress.MainMachineController)) },
    )

    /**
     * The companion is the factory, so the class itself can be passed wherever an
     * ExtensiveReader.Factory is expected.
     */
    companion object : ExtensiveReader.Factory {
        // Matches CTCompactV2 only; a CTEI device is claimed by CtEiExtensiveReader instead.
        override fun canHandle(bluetoothType: BluetoothType): Boolean =
            bluetoothType == BluetoothType.CTCompactV2

        // Builds a new reader on every call and does not check the type itself; pairing canHandle
        // with create is up to the caller.
        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine,
        ): ExtensiveReader = CtCompactV2ExtensiveReader(
            messenger = messenger,
            failOnError = failOnError,
            machine = machine,
        )
    }
}
