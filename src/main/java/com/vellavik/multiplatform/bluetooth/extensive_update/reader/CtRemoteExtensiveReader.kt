/*
 * Reads extended details from a CT Remote machine's Bluetooth controller over FMP and merges them
 * into an ExtensiveBluetoothInfo. The companion factory accepts only the CTRemote Bluetooth type
 * and builds the reader from the messenger, failure flag and machine. The read extension picks the
 * firmware-version or software-configuration request by the messenger's FMP v2 flag, always
 * requests trace data, and returns a copy carrying all three results.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class CtRemoteExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine,
) : ExtensiveReader() {

    companion object : ExtensiveReader.Factory {
        override fun canHandle(bluetoothType: BluetoothType) =
            bluetoothType == BluetoothType.CTRemote

        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine,
        ): ExtensiveReader = CtRemoteExtensiveReader(
            messenger = messenger,
            failOnError = failOnError,
            machine = machine,
        )
    }

    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        // Without FMP v2 only the firmware version is read, with it only the software configuration
        val version = if (!messenger.fmpV2Support) {
            withMessenger<FirmwareVersion>(
                action = { messenger.read(FmpReadCommand.FmpFirmwareVersion()) },
            )
        } else null

        // Both branches test the same flag, so exactly one of version and softwareConfiguration is
        // requested and the other stays null.
        val softwareConfiguration = if(messenger.fmpV2Support) {
            withMessenger<SoftwareConfiguration>(
                action = {
                    messenger.read(
                        FmpReadCommand.FmpSoftwareConfiguration(
                            address = FmpAddress.BluetoothController,
                            bluetoothType = bluetoothType,
                        )
                    )
                }
            )
        } else null

        // Trace data is requested from the Bluetooth controller whatever the FMP v2 flag says.
        val traceData = withMessenger<TraceData>(
            action = { messenger.read(FmpReadCommand.FmpTraceData(FmpAddress.BluetoothController)) },
        )

        // All three fields are overwritten, so a null here replaces any value the receiver already
        // held, while its other fields carry over unchanged.
        return copy(
            firmwareVersion = version,
            bluetoothControllerSoftwareConfiguration = softwareConfiguration,
            traceData = traceData,
        )
    }

}
