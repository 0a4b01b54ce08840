/*
 * Each instance delegates all interface calls to its own DefaultSaveExoFittingGuideDataUseCase.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

class SharedSaveExoFittingGuideDataUseCase : SaveExoFittingGuideDataUseCase by DefaultSaveExoFittingGuideDataUseCase()
