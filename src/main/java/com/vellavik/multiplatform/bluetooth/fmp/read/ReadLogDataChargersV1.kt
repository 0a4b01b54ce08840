/*
 * Reads the chargers log data by sending a single V1 message request with a fixed request number
 * through the messenger, and returns what that request yields as LogDataChargers.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.LogDataChargers
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.request
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

class ReadLogDataChargersV1 : FmpReader<LogDataChargers, FmpMessenger> {
    override suspend fun read(messenger: FmpMessenger): LogDataChargers {
        return messenger.request(
            FmpRequest.of(
                V1(message_request = V1.MessageRequest(51))
            )
        )
    }
}
