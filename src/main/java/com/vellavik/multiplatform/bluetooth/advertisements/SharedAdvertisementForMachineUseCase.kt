/*
 * A single object that passes each machine list to one shared
 * DefaultAdvertisementForMachineUseCase and returns that use case's flow of per-machine
 * advertisement results unchanged.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.utils.NativeResult
import kotlinx.coroutines.flow.Flow

object SharedAdvertisementForMachineUseCase: AdvertisementForMachineUseCase{
    /**
     * Created once with the object, so every caller reaches the same instance.
     */
    private val delegate: DefaultAdvertisementForMachineUseCase = DefaultAdvertisementForMachineUseCase()

	override fun observeAdvertisement(machineList: List<Machine>): Flow<Map<Machine, NativeResult<VellavikAdvertisement>>> {
		return delegate.observeAdvertisement(machineList)
	}
}
