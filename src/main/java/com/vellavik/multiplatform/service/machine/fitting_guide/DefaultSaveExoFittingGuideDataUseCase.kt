/*
 * Saves fitting guide data for one machine by wrapping it with the machine key in a request and
 * passing that request to the settings API.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import com.vellavik.multiplatform.network.MachineSettingsApi
import com.vellavik.multiplatform.network.SharedMachineSettingsApi
import com.vellavik.multiplatform.service.machine.MachineKey

internal class DefaultSaveExoFittingGuideDataUseCase(
    private val api: MachineSettingsApi = SharedMachineSettingsApi
) : SaveExoFittingGuideDataUseCase {
    /**
     * Suspends until the API call returns; nothing is caught here, so any exception from the API
     * reaches the caller.
     */
    override suspend fun saveExoFittingGuideData(fittingGuideData: ExoFittingGuideData, machineKey: MachineKey) {
        api.saveExoFittingGuideData(ExoFittingGuideDataRequest(fittingGuideData, machineKey))
    }
}
