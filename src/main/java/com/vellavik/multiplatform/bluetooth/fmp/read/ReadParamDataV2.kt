/*
 * One request, one typed answer: read builds the request for the address, and the messenger
 * returns the ParamData of the response, as chosen by ParamData::class.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.ParamData
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the ParamData of the device at the address: the request carries an empty param_data, which the
 * response fills.
 */
class ReadParamDataV2(private val address: FmpAddress) : FmpReader<ParamData, FmpMessenger> {
    /**
     * No state is kept, so the same reader can be read again for a fresh value.
     */
    override suspend fun read(messenger: FmpMessenger): ParamData =
        messenger.request(FmpRequest.of(address) { copy(param_data = ParamData()) }, ParamData::class)
}
