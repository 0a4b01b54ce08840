/*
 * Fills an ExtensiveBluetoothInfo with four readings from an EXO machine: the software
 * configuration of the Bluetooth controller, the software configuration of the main machine
 * controller, the main controller's log counter, and the Bluetooth controller's trace data. The
 * reads run one after another through withMessenger. With failOnError false, a failed read becomes
 * null and the remaining reads still run. With failOnError true, the first failure propagates and
 * skips the later reads. The companion object is this type's Factory in
 * ExtensiveReader.factoryList.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class ExoExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine,
) : ExtensiveReader() {

    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        val softwareConfigurationBte = withMessenger<SoftwareConfiguration> {
            it.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.BluetoothController, bluetoothType))
        }
        val softwareConfigurationMmc = withMessenger<SoftwareConfiguration> {
            it.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.MainMachineController, bluetoothType))
        }
        val logCounterMmc = withMessenger<LogCounter> {
            it.read(FmpReadCommand.FmpLogCounter(FmpAddress.MainMachineController, false))
        }
        val traceData = withMessenger<TraceData> {
            it.read(FmpReadCommand.FmpTraceData(FmpAddress.BluetoothController))
        }
        // Returns a new instance: fields not named here keep the receiver's values, while a read
        // that failed writes null over its field.
        return copy(
            bluetoothControllerSoftwareConfiguration = softwareConfigurationBte,
            machineControllerSoftwareConfiguration = softwareConfigurationMmc,
            logCounterMachine = logCounterMmc,
            traceData = traceData,
        )
    }

    companion object : Factory {
        override fun canHandle(bluetoothType: BluetoothType): Boolean = bluetoothType == BluetoothType.EXO
        override fun create(messenger: FmpMessenger, failOnError: Boolean, machine: Machine): ExtensiveReader = ExoExtensiveReader(messenger, failOnError, machine)
    }

}
