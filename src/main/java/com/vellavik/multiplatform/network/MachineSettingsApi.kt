/*
 * Declares one suspend call that saves ExoFittingGuideDataRequest data and returns nothing.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideDataRequest

interface MachineSettingsApi {

    suspend fun saveExoFittingGuideData(
        request: ExoFittingGuideDataRequest,
    )

}
