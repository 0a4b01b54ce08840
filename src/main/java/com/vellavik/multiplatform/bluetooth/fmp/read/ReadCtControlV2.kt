/*
 * Fetches a device's CTControl over FMP v2 behind the FmpReader interface.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.CTControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the CTControl of the device at the address: the request carries an empty ct_control, which the
 * response fills.
 */
class ReadCtControlV2(private val address: FmpAddress) : FmpReader<CTControl, FmpMessenger> {
    /**
     * Every call sends a new request from App; the answer is decoded as CTControl, the type given
     * as the class argument.
     */
    override suspend fun read(messenger: FmpMessenger): CTControl =
        messenger.request(FmpRequest.of(address) { copy(ct_control = CTControl()) }, CTControl::class)
}
