/*
 * Gives the whole program one access point for looking up, listing, observing and awaiting
 * advertisements, keyed by an identifier string, a MAC address string or a MachineKey. Each member
 * only forwards its arguments to a single DefaultAdvertisementProvider created when the object is
 * first used, and returns that result as is. The object holds no state of its own, so any caching,
 * ordering, suspension or NativeFlow wrapping comes from the delegate.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.NativeFlow
import com.vellavik.multiplatform.utils.NativeResult
import kotlinx.coroutines.flow.Flow

object SharedAdvertisementProvider : AdvertisementProvider {

    /**
     * Created once with the object, so every caller reaches the same provider instance.
     */
    private val delegate: DefaultAdvertisementProvider = DefaultAdvertisementProvider()

	override fun get(identifier: String): VellavikAdvertisement? {
		return delegate.get(identifier)
	}

	override fun get(machineKey: MachineKey): VellavikAdvertisement? {
		return delegate.get(machineKey)
	}

	override fun getList(machineKey: MachineKey): List<VellavikAdvertisement> {
		return delegate.getList(machineKey)
	}

	override fun observe(identifier: String): NativeFlow<NativeResult<VellavikAdvertisement>> {
		return delegate.observe(identifier)
	}

	override fun observe(machineKey: MachineKey): NativeFlow<NativeResult<VellavikAdvertisement>> {
		return delegate.observe(machineKey)
	}

	override fun observeList(): NativeFlow<List<VellavikAdvertisement>> {
		return delegate.observeList()
	}

	/**
	 * Suspends for as long as the delegate does. dropFirst is passed on unchanged, and this object
	 * adds no timeout or retry.
	 */
	override suspend fun waitForAdvertisement(macAddress: String, dropFirst: Int): VellavikAdvertisement {
		return delegate.waitForAdvertisement(macAddress, dropFirst)
	}

	override suspend fun waitForAdvertisement(
		machineKey: MachineKey,
		dropFirst: Int
	): VellavikAdvertisement {
		return delegate.waitForAdvertisement(machineKey, dropFirst)
	}

	override suspend fun waitForAdvertisementFlow(macAddress: String, dropFirst: Int): Flow<VellavikAdvertisement> {
		return delegate.waitForAdvertisementFlow(macAddress, dropFirst)
	}

	override fun getList(): List<VellavikAdvertisement> {
		return delegate.getList()
	}

	override fun observeOpenConnection(bluetoothTypeList: List<BluetoothType>): NativeFlow<VellavikAdvertisement> {
		return delegate.observeOpenConnection(bluetoothTypeList)
	}

	override suspend fun waitForDfuAdvertisement(
		macAddress: String,
		dropFirst: Int
	): DfuAdvertisement {
		return delegate.waitForDfuAdvertisement(macAddress, dropFirst)
	}
}
