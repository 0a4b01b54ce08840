/*
 * Fetches a device's FavoriteSlots over FMP v2 behind the FmpReader interface.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the FavoriteSlots of the device at the address: the request carries an empty favorite_slots, which the
 * response fills.
 */
class ReadFavoriteSlotsV2(private val address: FmpAddress) : FmpReader<FavoriteSlots, FmpMessenger> {
    /**
     * Each call sends a new request from App to the address; FavoriteSlots::class names the
     * payload type the answer is decoded as.
     */
    override suspend fun read(messenger: FmpMessenger): FavoriteSlots =
        messenger.request(FmpRequest.of(address) { copy(favorite_slots = FavoriteSlots()) }, FavoriteSlots::class)
}
