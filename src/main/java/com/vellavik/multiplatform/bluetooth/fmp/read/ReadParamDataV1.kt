/*
 * Reads ParamData with a single FMPv1 message request for message ID 21. The messenger sends the
 * request and returns the response as ParamData.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.ParamData
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

class ReadParamDataV1 : FmpReader<ParamData, FmpMessenger> {
    override suspend fun read(messenger: FmpMessenger): ParamData =
        messenger.request(
            fmpRequest = FmpRequest.of(
                v1 = V1(
                    message_request = V1.MessageRequest(
                        messageId = 21
                    )
                )
            ),
            clazz = ParamData::class
        )
}
