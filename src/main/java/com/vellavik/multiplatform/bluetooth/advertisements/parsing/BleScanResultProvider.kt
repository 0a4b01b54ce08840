package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.utils.NativeCancelable

import io.ktor.util.collections.ConcurrentMap

interface BleScanResultProvider {

    fun observe(onUpdate: (BleScanResult) -> Unit): NativeCancelable

    enum class BleScanResultThrottle(val throttleMs: Long) {
        High(2500),
        Low(250)
    }

    companion object {
        /**
         * Last emission time per MAC address, shared by every provider and every collector of
         * observeAsFlow.
         */
        internal val scanResultUpdateTimeMap = ConcurrentMap<String, Long>()

        /**
         * Applies to all observers at once; a change takes effect on the next scan result.
         */
        var throttle = BleScanResultThrottle.High
            set(value) {
                SharedLogger.i("Setting BLE scanning throttle as: $value")
                field = value
            }
    }
}
