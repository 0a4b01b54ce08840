/*
 * Sends a V1 device-identify request, with no address, that either switches identification on for
 * a capped time or switches it off, and returns the messenger's FmpResponse. When enabling, the
 * same capped value drives both the device duration and the receive timeout.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.DeviceIdentify
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.FmpRequestOptions
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Upper bound in seconds for the identify time; any larger input is cut down to it.
 */
private const val MAXIMUM_DURATION_IN_S = 50

class SetIdentifyV1(
    private val enable: Boolean,
    private val durationInSeconds: Int
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        return if (enable) {
            // The device is asked for twice the capped time while the receive timeout gets the
            // capped time itself: durationInSeconds 80 gives duration 100 and timeout 50, and 20
            // gives 40 and 20.
            messenger.call(
                FmpRequest.of(
                    V1(
                        device_identify_request = DeviceIdentify(
                            enableIdentify = true,
                            duration = getDurationInSecondsFixed() * 2
                        )
                    )
                ), FmpRequestOptions(
                    receiveRequestTimeoutS = getDurationInSecondsFixed().toLong()
                )
            )
        } else {
            // Switching off sends duration 0 and uses the default request options.
            messenger.call(
                FmpRequest.of(
                    V1(
                        device_identify_request = DeviceIdentify(
                            enableIdentify = false,
                            duration = 0
                        )
                    )
                )
            )
        }

    }

    /**
     * Only an upper bound is applied, so zero or negative inputs pass through unchanged and are
     * then doubled.
     */
    private fun getDurationInSecondsFixed() = durationInSeconds.coerceAtMost(MAXIMUM_DURATION_IN_S)
}
