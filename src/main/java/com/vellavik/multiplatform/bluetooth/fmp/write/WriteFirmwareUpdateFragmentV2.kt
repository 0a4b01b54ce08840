/*
 * Sends one firmware-update fragment, an offset plus bytes, to a given address over V2 and returns
 * the fragment the device replies with. The length check runs before anything is sent, so 225
 * bytes go through and 226 throw.
 */
package com.vellavik.multiplatform.bluetooth.fmp.write

import com.vellavik.fmpprotobuf.scheme.FwUpdateFragment
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.FmpRequestOptions
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import okio.ByteString.Companion.toByteString

class WriteFirmwareUpdateFragmentV2(
    private val address: FmpAddress,
    private val fwUpdateFragment: FwUpdateFragment
) : FmpWriter<FwUpdateFragment, FmpMessenger> {

    /**
     * Lets callers pass a raw offset and ByteArray, which is wrapped as an okio ByteString.
     */
    constructor(address: FmpAddress, requestedOffset: Int, requestedData: ByteArray) : this(
        address, FwUpdateFragment(offset = requestedOffset, data_ = requestedData.toByteString())
    )

    override suspend fun write(messenger: FmpMessenger): FwUpdateFragment {
        // Data longer than 225 bytes is rejected, so the largest fragment sent holds 225 bytes.
        if (fwUpdateFragment.data_.size > MAX_SIZE_FIRMWARE_UPDATE_FRAGMENT_DATA) {
            throw IllegalArgumentException("The max size of data is 225")
        }

        return messenger.request(
            FmpRequest.of(address) {
                // Only fw_update_fragment is replaced in the request message built for this
                // address.
                copy(fw_update_fragment = fwUpdateFragment)
            },
            FwUpdateFragment::class,
            FmpRequestOptions(receiveRequestTimeoutS = 2L)
        )
    }
    companion object {
        private const val MAX_SIZE_FIRMWARE_UPDATE_FRAGMENT_DATA = 225
    }
}
