package com.vellavik.multiplatform.service.machine.bluetooth

/**
 * Each flag is nullable, so null means unknown and must not be read as false or zero.
 */
data class FaultInformation(
    val current: Boolean? = null,
    val recent: Boolean? = null,
    val count: Int? = null
)
