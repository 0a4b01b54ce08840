/*
 * Builds the domain IdentifiedMachine from an API reply, copying both states and the URL and
 * converting a present machine with Machine.
 */
package com.vellavik.multiplatform.service.machine.identify

import com.vellavik.multiplatform.service.machine.Machine

fun IdentifiedMachine(response: IdentifiedMachineResponse) = IdentifiedMachine(
    registrationState = response.registrationState,
    addState = response.addState,
    machine = response.machine?.let(::Machine),
    registrationUrl = response.registrationUrl,
)
