/*
 * Defines the serializable shape of the identify-machine reply and a reverse builder that turns an
 * IdentifiedMachine back into that shape.
 */
package com.vellavik.multiplatform.service.machine.identify

import com.vellavik.multiplatform.service.machine.MachineContainerResponse
import kotlinx.serialization.Serializable

@Serializable
data class IdentifiedMachineResponse(
    val registrationState: IdentifiedMachine.RegistrationState,
    val addState: IdentifiedMachine.AddState,
    val machine: MachineContainerResponse.MachineResponse?,
    val registrationUrl: String?
)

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
