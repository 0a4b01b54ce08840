/*
 * Sends a V2 firmware-update prepare message to an address, carrying a software configuration
 * number, its version and a list of images, and returns the Empty reply.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.fmpprotobuf.scheme.FwUpdatePrepare
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.request
import com.vellavik.multiplatform.bluetooth.fmp.FmpRequestOptions
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

class SetFirmwareUpdatePrepareV2(
    private val address: FmpAddress,
    private val fwUpdatePrepare: FwUpdatePrepare
) : FmpSetter<Empty, FmpMessenger> {

    /**
     * Convenience form that maps partNumber and applicationVersion onto the software_configuration
     * fields and wraps them, with the images, in one FwUpdatePrepare.
     */
    constructor(
        address: FmpAddress,
        partNumber: Int,
        applicationVersion: Int,
        firmwareImageList: List<FwUpdatePrepare.Image>
    ) : this(
        address,
        FwUpdatePrepare(
            software_configuration_number = partNumber,
            software_configuration_version = applicationVersion,
            images = firmwareImageList
        )
    )

    override suspend fun set(messenger: FmpMessenger): Empty {
        val request = FmpRequest.of(address) {
            copy(
                fw_update_prepare = fwUpdatePrepare
            )
        }

        // Passes retryCount 5 in the options, and the reply is requested as Empty directly, with
        // no mapping to an FmpResponse.
        return messenger.request<Empty>(request, FmpRequestOptions(retryCount = 5))
    }
}
