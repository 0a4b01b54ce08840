/*
 * Fetches a LogData value from the device: it wraps a V1 message request carrying the number 50 in
 * an FmpRequest and asks the messenger to return the reply as LogData.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.LogData
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

class ReadLogDataV1 : FmpReader<LogData, FmpMessenger> {

    override suspend fun read(messenger: FmpMessenger): LogData {
        return messenger.request(
            FmpRequest.of(
                V1(
                    V1.MessageRequest(
                        50,
                    )
                )
            ),
            LogData::class
        )
    }
}
