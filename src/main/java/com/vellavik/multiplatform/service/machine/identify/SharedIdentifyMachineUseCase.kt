/*
 * Delegates every IdentifyMachineUseCase call to a newly built DefaultIdentifyMachineUseCase.
 */
package com.vellavik.multiplatform.service.machine.identify

class SharedIdentifyMachineUseCase: IdentifyMachineUseCase by DefaultIdentifyMachineUseCase()
