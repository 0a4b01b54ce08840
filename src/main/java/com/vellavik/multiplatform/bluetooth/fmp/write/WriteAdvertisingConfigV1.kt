/*
 * Sends an advertising config wrapped as a V1 advertising_config_write_request and waits for a
 * reply typed as Unit.
 */
package com.vellavik.multiplatform.bluetooth.fmp.write

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.AdvertisingConfig
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion

class WriteAdvertisingConfigV1(
    private val config: AdvertisingConfig.BleFmsConfig,
) : FmpWriter<FmpResponse, FmpMessenger> {

    override suspend fun write(messenger: FmpMessenger): FmpResponse {
        val request = FmpRequest.of(V1(advertising_config_write_request = AdvertisingConfig(config)))
        val response =
            messenger.request(request, Unit::class)
        // The result is built here and not from the reply: a generic V1 response with three null
        // arguments and ReturnCode.DATA_NOT_AVAILABLE.
        return FmpResponse.createGeneric(FmpVersion.V1, null, null, null, ReturnCode.DATA_NOT_AVAILABLE)
    }
}
