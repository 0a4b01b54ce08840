/*
 * A single storage object that forwards each read, add, pin, repost and clear call to one
 * DefaultAdvertisementStorage created once with the object. Callers across the program therefore
 * share one delegate and whatever it stores, which observe exposes as a flow of sets. Only add
 * suspends, so it must be called from a coroutine.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.service.machine.MachineKey
import kotlinx.coroutines.flow.Flow

object SharedAdvertisementStorage : AdvertisementStorage {
    private val delegate = DefaultAdvertisementStorage()

	override fun get(identifier: String): VellavikAdvertisement? {
		return delegate.get(identifier)
	}

	override fun clear(identifier: String) {
		delegate.clear(identifier)
	}

	override fun clearStale() {
		delegate.clearStale()
	}

	override fun pin(macAddress: String) {
		delegate.pin(macAddress)
	}

	override fun unpin(macAddress: String) {
		delegate.unpin(macAddress)
	}

	override fun getAll(): List<VellavikAdvertisement> {
		return delegate.getAll()
	}

	override fun repost() {
		delegate.repost()
	}

	override fun clear() {
		delegate.clear()
	}

	override fun get(machineKey: MachineKey): VellavikAdvertisement? {
		return delegate.get(machineKey)
	}

	override suspend fun add(advertisement: VellavikAdvertisement) {
		delegate.add(advertisement)
	}

	override fun observe(): Flow<Set<VellavikAdvertisement>> {
		return delegate.observe()
	}
}
