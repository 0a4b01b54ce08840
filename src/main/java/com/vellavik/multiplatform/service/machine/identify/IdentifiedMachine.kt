/*
 * Holds the result of identifying a machine: whether it can be registered and added, and its
 * details if known.
 */
package com.vellavik.multiplatform.service.machine.identify

import com.vellavik.multiplatform.service.machine.Machine

data class IdentifiedMachine(
    val registrationState: RegistrationState,
    val addState: AddState,
    val machine: Machine?,
    val registrationUrl: String?
) {
    enum class RegistrationState {
        CanRegister,
        CantRegister,
        AlreadyRegistered,
        RegisteredBySomeone
    }

    enum class AddState {
        CanAdd,
        CantAdd,
        AlreadyAdded
    }
}
