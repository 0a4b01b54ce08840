/*
 * Holds an optional operating-cycle count; null means no count was set.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.exo

data class ExoBluetoothInformation(
    val operatingCycles: Int? = null
)
