/*
 * Provider that can be created before its filter source exists. A lambda is installed later
 * through setDelegate, and each read of validMachineFilter is answered by it.
 */
package com.vellavik.multiplatform.firebase

import com.vellavik.firebase.machine.ValidMachineFilter
import com.vellavik.multiplatform.notInitialized

/**
 * Forwards to [delegate], which must be set before [validMachineFilter] is read.
 */
class GlobalValidMachineFilterProvider : ValidMachineFilter.Provider {
    var delegate: ValidMachineFilter.Provider? = null

    fun setDelegate(provider: () -> ValidMachineFilter) {
        delegate = object : ValidMachineFilter.Provider {
            // The provider lambda runs on every read, so each access may return a different
            // filter.
            override val validMachineFilter: ValidMachineFilter get() = provider()
        }
    }

    /**
     * While no delegate has been set, this getter falls back to notInitialized().
     */
    override val validMachineFilter: ValidMachineFilter
        get() = delegate?.validMachineFilter ?: notInitialized()
}
