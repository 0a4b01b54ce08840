package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.service.machine.MachineKey
import kotlinx.coroutines.flow.Flow

/**
 * Stores the latest advertisement per device. Pinned MAC addresses are set with pin and removed
 * with unpin, and clearStale is declared separately from clear, which drops one or all entries.
 */
interface AdvertisementStorage {
    /**
     * Add an advertisement to the store.
     *
     * @param advertisement An advertisement object
     */
    suspend fun add(advertisement: VellavikAdvertisement)

    /**
     * Get the latest advertisement by name identifier.
     *
     * @param identifier Name identifier for this advertisement
     * @return The latest advertisement stored for this identifier
     */
    fun get(identifier: String): VellavikAdvertisement?

    /**
     * Get the latest advertisement by MachineKey.
     *
     * @param machineKey Key of the requested device
     * @return Latest advertisement stored for the requested device or null if there is none
     */
    fun get(machineKey: MachineKey): VellavikAdvertisement?

    /**
     * Get all stored advertisements as a list
     *
     * @return Latest advertisements from all machines
     */
    fun getAll(): List<VellavikAdvertisement>

    /**
     * Observe changes in stored advertisements.
     *
     * @return Set of all currently saved advertisements as a [Flow].
     */
    fun observe(): Flow<Set<VellavikAdvertisement>>

    /**
     * Pin a MAC address.
     *
     * @param macAddress MAC address of the device represented by its string representation
     */
    fun pin(macAddress: String)

    /**
     * Remove a MAC address from the pinned addresses.
     *
     * @param macAddress MAC address of the device represented by its string representation
     */
    fun unpin(macAddress: String)

    /**
     * Reposts the state of current advertisements.
     */
    fun repost()

    /**
     * Clear stored advertisement for the given identifier.
     *
     * @param identifier Identifier of the device
     */
    fun clear(identifier: String)

    /**
     * Clear all stored advertisements.
     */
    fun clear()

    /**
     * Separate from clear(), which empties everything. Callers expecting only outdated entries to
     * go should call this one.
     */
    fun clearStale()
}
