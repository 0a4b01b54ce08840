/*
 * Declares a callback-based source of scan results and a process-wide throttle setting that the
 * flow adapter reads for every result; each change to it is logged.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.utils.NativeCancelable

interface BleScanResultProvider {

    fun observe(onUpdate: (BleScanResult) -> Unit): NativeCancelable

    enum class BleScanResultThrottle(val throttleMs: Long) {
        High(2500),
        Low(250)
    }

    companion object {
        /**
         * Defaults to High, 2500 ms between updates per device; Low allows one every 250 ms.
         */
        var throttle = BleScanResultThrottle.High
            set(value) {
                SharedLogger.i("Setting BLE scanning throttle as: $value")
                field = value
            }
    }
}
