/*
 * Contract that turns either a battery advertisement or a machine into an
 * AttachedBatteryValidationState; only the advertisement form can suspend.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.service.machine.Machine

public interface AttachedBatteryValidationUseCase {
    public suspend fun isBatteryValid(advertisement: VellavikAdvertisement?): AttachedBatteryValidationState

    public fun isBatteryValid(battery: Machine?): AttachedBatteryValidationState
}
