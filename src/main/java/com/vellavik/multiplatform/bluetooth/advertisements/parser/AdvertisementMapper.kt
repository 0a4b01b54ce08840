/*
 * Defines a suspending step that takes an advertisement and returns one of the same type, so
 * mappers can be chained.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement

interface AdvertisementMapper<T : VellavikAdvertisement> {
    suspend fun map(advertisement: T): T
}
