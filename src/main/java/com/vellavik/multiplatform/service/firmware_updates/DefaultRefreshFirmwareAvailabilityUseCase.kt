/*
 * Refreshes firmware availability for one machine by looking it up by the key's id through
 * ProvideMachineUseCase and passing it to SearchFirmwareUpdatesUseCase.searchForFirmwareAndUpdate.
 * Both collaborators default to their Default implementations and can be replaced through the
 * constructor.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.service.machine.DefaultProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.utils.doubleBang

class DefaultRefreshFirmwareAvailabilityUseCase(
    private val searchFirmwareUpdatesUseCase: SearchFirmwareUpdatesUseCase = DefaultSearchFirmwareUpdatesUseCase(),
    private val provideMachineUseCase: ProvideMachineUseCase = DefaultProvideMachineUseCase(),
) : RefreshFirmwareAvailabilityUseCase {
    override suspend fun refresh(machineKey: MachineKey) {
        // The lookup result passes through doubleBang, with a message naming the id, before the
        // search runs.
        val machine = provideMachineUseCase.getMachine(machineKey.id)
            .doubleBang("Refreshing firmware availability of an unknown machine: ${machineKey.id}")
        searchFirmwareUpdatesUseCase.searchForFirmwareAndUpdate(
            machine = machine
        )
    }
}
