/*
 * Declares a use case that maps each given machine to a NativeResult holding its advertisement,
 * emitted as a Flow.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.utils.NativeResult
import kotlinx.coroutines.flow.Flow

interface AdvertisementForMachineUseCase {
    fun observeAdvertisement(machineList: List<Machine>): Flow<Map<Machine, NativeResult<VellavikAdvertisement>>>
}
