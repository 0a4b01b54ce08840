/*
 * Single entry point that hands a list of advertisements to an implementation.
 */
package com.vellavik.multiplatform.bluetooth.recovery

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement

interface DfuRecoveryAdvertisementSupplier {
    fun addAdvertisementList(list: List<VellavikAdvertisement>)
}
