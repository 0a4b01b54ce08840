/*
 * One request, one typed answer: the request for the address carries an empty
 * software_configuration, and SoftwareConfiguration::class tells the messenger which message to
 * return.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * Reads the software configuration of the controller at the address.
 */
class ReadSoftwareConfigurationV2(
    private val address: FmpAddress,
    private val bluetoothType: BluetoothType,
) : FmpReader<SoftwareConfiguration, FmpMessenger> {
    /**
     * Each call sends a new request, so a repeated read sees the current configuration.
     */
    override suspend fun read(messenger: FmpMessenger): SoftwareConfiguration =
        messenger.request(
            FmpRequest.of(address) { copy(software_configuration = SoftwareConfiguration()) },
            SoftwareConfiguration::class
        )
}
