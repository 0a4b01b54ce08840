/*
 * A reader that never talks to a device: reading messenger throws IllegalStateException via
 * error(), and read either throws the same way when failOnError is true or returns the receiver
 * unchanged.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.service.machine.Machine

internal class FallbackExtensiveReader(
    override val failOnError: Boolean,
    override val machine: Machine,
) : ExtensiveReader() {

    override val messenger: FmpMessenger
        get() {
            error("Fallback extensive reader should never be used, fallback from: $machine")
        }

    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo = if (failOnError) {
        error("Fallback extensive reader should never be used, fallback from: $machine")
    } else {
        this
    }

}
