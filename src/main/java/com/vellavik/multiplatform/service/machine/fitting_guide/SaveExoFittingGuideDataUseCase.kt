/*
 * Suspending contract for storing a machine's fitting guide data, keyed by MachineKey.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import com.vellavik.multiplatform.service.machine.MachineKey

//Exo Fitting Guide
interface SaveExoFittingGuideDataUseCase {
    suspend fun saveExoFittingGuideData(fittingGuideData: ExoFittingGuideData, machineKey: MachineKey)
}
