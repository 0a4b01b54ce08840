/*
 * Wraps a V2 event together with its origin and target, sorted into one subtype per kind of
 * change. The of factory chooses the subtype by which field of the event is set, and each subtype
 * keeps the whole event plus the extracted field. Sending an event uses the event itself as the
 * payload, so no request id is involved.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

import com.squareup.wire.Message
import com.vellavik.fmpprotobuf.V2
import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion
import com.vellavik.fmpprotobuf.scheme.Connectivity as ConnectivityStatus

/**
 * A message a device sends by itself (FMP v2), telling what changed on it.
 */
sealed class FmpEvent : FmpMessage {
    abstract val id: Int
    abstract val event: V2.Event

    override val fmpVersion: FmpVersion get() = FmpVersion.V2
    /**
     * The request id is ignored: every send wraps the same event in a new V2 message.
     */
    override val generatePayload: (requestId: Int) -> Message<*, *> get() = { V2(event = event) }

    data class BladeControlChange(
        override val originAddress: FmpAddress,
        override val targetAddress: FmpAddress,
        override val event: V2.Event,
        val bladeControl: BladeControl,
    ) : FmpEvent() {
        /**
         * The id comes from the event itself, not from a request counter.
         */
        override val id: Int get() = event.id
    }

    data class FavoriteSlotsChange(
        override val originAddress: FmpAddress,
        override val targetAddress: FmpAddress,
        override val event: V2.Event,
        val favoriteSlots: FavoriteSlots,
    ) : FmpEvent() {
        override val id: Int get() = event.id
    }

    data class Connectivity(
        override val originAddress: FmpAddress,
        override val targetAddress: FmpAddress,
        override val event: V2.Event,
        val connectivity: ConnectivityStatus,
    ) : FmpEvent() {
        override val id: Int get() = event.id
    }

    companion object {
        /**
         * Checked in this order, so an event with both blade_control and favorite_slots becomes
         * BladeControlChange; an event with none of the three throws MessageNotSupported.
         */
        fun of(originAddress: FmpAddress, targetAddress: FmpAddress, event: V2.Event): FmpEvent = when {
            event.blade_control != null -> BladeControlChange(originAddress, targetAddress, event, event.blade_control!!)
            event.favorite_slots != null -> FavoriteSlotsChange(originAddress, targetAddress, event, event.favorite_slots!!)
            event.connectivity_status != null -> Connectivity(originAddress, targetAddress, event, event.connectivity_status!!)
            else -> throw MessageNotSupported(event)
        }
    }
}
