package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.Connectivity
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger

/**
 * This reader never contacts the device.
 */
class ReadConnectivityV1(
    private val hasProbableConnectivity: Boolean
): FmpReader<Connectivity, FmpMessenger> {
    /**
     * The result depends only on the constructor flag.
     */
    override suspend fun read(messenger: FmpMessenger): Connectivity {
        // if there is probable connectivity, we can read conn in connected state
        return Connectivity(machine_controller_available = hasProbableConnectivity)
    }
}
