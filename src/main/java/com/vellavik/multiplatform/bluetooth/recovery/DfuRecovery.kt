package com.vellavik.multiplatform.bluetooth.recovery

import com.vellavik.multiplatform.service.machine.MachineKey

sealed interface DfuRecovery {
    val firstDiscoveryMs: Long
    val lastDiscoveryMs: Long

    /**
     * Tracks one GAP address from its first sighting until enough time has passed to trigger
     * recovery.
     */
    data class Discovering(
        val gapAddress: String,
        override val firstDiscoveryMs: Long,
        // Last time a valid discovery with this advertisement timestamp has been recorded.
        override val lastDiscoveryMs: Long,
    ) : DfuRecovery {
        // Recovery is needed once the device has been discovered for at least 10 seconds.
        val needsRecovery: Boolean
            get() = lastDiscoveryMs - firstDiscoveryMs >= 10_000L
    }

    /**
     * Recovery target that is resolved to a machine key and still carries its discovery
     * timestamps.
     */
    data class Found(
        val machineKey: MachineKey,
        val gapAddress: String,
        override val firstDiscoveryMs: Long,
        override val lastDiscoveryMs: Long,
    ) : DfuRecovery
}
