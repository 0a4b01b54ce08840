package com.vellavik.multiplatform.network.interceptor

import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachine

// Holds a machine returned by the debug interceptor for the next machine request
object DebugInterceptor {
    /**
     * Null means no override is pending; requests then pass through unchanged.
     */
    internal var identifiedMachine: IdentifiedMachine? = null

    fun queueNextMachine(identifiedMachine: IdentifiedMachine) {
        this.identifiedMachine = identifiedMachine
    }
}
