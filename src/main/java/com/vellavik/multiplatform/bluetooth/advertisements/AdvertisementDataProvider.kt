/*
 * Declares a source that emits the current list of Vellavik advertisements as a Flow.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import kotlinx.coroutines.flow.Flow

interface AdvertisementDataProvider {
    fun observeAdvertisementList(): Flow<List<VellavikAdvertisement>>
}
