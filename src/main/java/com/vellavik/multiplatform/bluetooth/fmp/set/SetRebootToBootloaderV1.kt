/*
 * Asks the device to restart into its bootloader by wrapping a DeviceReset request in a V1 message
 * and sending it through the messenger, with no address or other input.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.DeviceReset
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Reboot the device into its bootloader
 */
class SetRebootToBootloaderV1 : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * Unlike the V2 setters in this package, this calls messenger.call directly instead of
     * delegating to another setter, and returns the call's result unchanged.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        messenger.call(
            FmpRequest.of(
                V1(
                    device_reset_request = DeviceReset(DeviceReset.ResetType.RESET_TO_BOOTLOADER)
                )
            )
        )
}
