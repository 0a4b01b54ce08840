/*
 * A single process-wide object that hands every advertisement list observation to one
 * DefaultAdvertisementDataProvider it creates once.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import kotlinx.coroutines.flow.Flow

object SharedAdvertisementDataProvider: AdvertisementDataProvider {

    private val delegate = DefaultAdvertisementDataProvider()
	override fun observeAdvertisementList(): Flow<List<VellavikAdvertisement>> {
		return delegate.observeAdvertisementList()
	}
}
