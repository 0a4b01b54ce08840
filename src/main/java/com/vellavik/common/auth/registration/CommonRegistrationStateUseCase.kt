/*
 * A singleton, so every step's view model reads and rewrites the same state, and update replaces
 * the whole value with the copy the lambda returns.
 */
package com.vellavik.common.auth.registration

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the registration state shared by the registration screen and its steps.
 */
@Singleton
class CommonRegistrationStateUseCase @Inject constructor() {

    var state: RegistrationState = RegistrationState(regionRaw = null, regionSelected = null)
        private set

    fun update(change: RegistrationState.() -> RegistrationState) {
        state = state.change()
    }
}
