/*
 * Forwards both battery validation overloads to its own DefaultAttachedBatteryValidationUseCase.
 * One takes a nullable Machine and answers at once; the other takes a nullable advertisement and
 * may suspend. Results come back unchanged.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.service.machine.Machine

class SharedAttachedBatteryValidationUseCase : AttachedBatteryValidationUseCase {
    private val delegate = DefaultAttachedBatteryValidationUseCase()

    override fun isBatteryValid(battery: Machine?): AttachedBatteryValidationState {
        return delegate.isBatteryValid(battery)
    }

    override suspend fun isBatteryValid(advertisement: VellavikAdvertisement?): AttachedBatteryValidationState {
        return delegate.isBatteryValid(advertisement)
    }
}
