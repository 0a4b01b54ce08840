/*
 * Sends one reset command to the address and returns the raw FmpResponse from call, with no typed
 * unpacking.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.DeviceReset
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Reboots the controller at the address into its bootloader.
 */
class SetRebootToBootloaderV2(private val address: FmpAddress) : FmpSetter<FmpResponse, FmpMessenger> {
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        messenger.call(FmpRequest.of(address) {
            // RESET_TO_BOOTLOADER is the reset type sent; the DeviceReset carries nothing else.
            copy(device_reset = DeviceReset(DeviceReset.ResetType.RESET_TO_BOOTLOADER))
        })
}
