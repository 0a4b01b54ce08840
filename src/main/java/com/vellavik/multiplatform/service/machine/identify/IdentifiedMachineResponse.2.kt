package com.vellavik.multiplatform.service.machine.identify

import com.vellavik.multiplatform.service.machine.MachineContainerResponse

/**
 * Maps a domain result to its response form; a missing machine stays null instead of becoming an
 * empty response.
 */
public fun IdentifiedMachineResponse(
    identifiedMachine: IdentifiedMachine
): IdentifiedMachineResponse {
    return IdentifiedMachineResponse(
        identifiedMachine.registrationState,
        identifiedMachine.addState,
        identifiedMachine.machine?.let { MachineContainerResponse.MachineResponse(it) },
        identifiedMachine.registrationUrl
    )
}
