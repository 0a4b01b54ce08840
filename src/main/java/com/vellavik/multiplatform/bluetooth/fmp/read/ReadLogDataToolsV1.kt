/*
 * Fetches a LogDataTools value from the device: it wraps a V1 message request carrying the number
 * 52 in an FmpRequest and asks the messenger to return the reply as LogDataTools.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.LogDataTools
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

class ReadLogDataToolsV1 : FmpReader<LogDataTools, FmpMessenger> {

    override suspend fun read(messenger: FmpMessenger): LogDataTools {
        return messenger.request(
            FmpRequest.of(
                V1(
                    V1.MessageRequest(
                        52,
                    )
                )
            ),
            LogDataTools::class
        )
    }
}
