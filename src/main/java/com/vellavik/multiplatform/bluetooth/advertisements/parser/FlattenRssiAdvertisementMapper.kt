/*
 * Smooths signal strength by replacing each advertisement's RSSI with the integer mean of its
 * newest reading and up to four earlier ones from the same address. The history lives in a
 * concurrent map owned by this instance, and each call updates it in place.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.requireSignal

import io.ktor.util.collections.ConcurrentMap

class FlattenRssiAdvertisementMapper : AdvertisementMapper<VellavikAdvertisement> {

    private val signalMap = ConcurrentMap<String, List<BleSignal>>()

    override suspend fun map(value: VellavikAdvertisement): VellavikAdvertisement {
        value.signal = calculateNewSignal(value)
        return value
    }

    /**
     * For example, stored readings -60 and -70 plus a new -80 give -210 / 3 = -70. An UNKNOWN
     * signal is returned as is and leaves the history untouched.
     */
    private fun calculateNewSignal(advertisement: VellavikAdvertisement): BleSignal {
        if (advertisement.requireSignal == BleSignal.UNKNOWN) return BleSignal.UNKNOWN

        // average of the current and up to the last MAX_COUNT_RSSI - 1 stored signals of this address
        return (signalMap[advertisement.address]?.takeLast(MAX_COUNT_RSSI - 1).orEmpty() + advertisement.signal)
            .also { signalMap[advertisement.address] = it }
            .let { signals -> BleSignal(signals.sumOf { it.rssi } / signals.size) }
    }

    companion object {
        private const val MAX_COUNT_RSSI = 5
    }
}
