package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * @property response the launch response
 * @property machineKey the associated tool machine key
 * @property extensiveBluetoothInfo the tool information of the tool that was updated
 * @property deviceHistory raw data read from the Device History char, null if not read
 */
data class ExtensiveUpdateResult(
    val response: Response,
    val machineKey: MachineKey,
    val extensiveBluetoothInfo: ExtensiveBluetoothInfo,
    val deviceHistory: ByteArray? = null,
) {
    /**
     * Response of the OTA update
     */
    enum class Response {
        /** Process completed */
        Completed,

        /** An error was ignored */
        ErrorIgnored,

        /** Process was skipped by the caller */
        Skipped,
    }

    /**
     * Overridden so deviceHistory is compared by content, not by array reference.
     * extensiveBluetoothInfo is deliberately not compared, so results differing only there are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExtensiveUpdateResult

        if (response != other.response) return false
        if (machineKey != other.machineKey) return false
        // A null history equals only another null history.
        if (deviceHistory != null) {
            if (other.deviceHistory == null) return false
            if (!deviceHistory.contentEquals(other.deviceHistory)) return false
        } else if (other.deviceHistory != null) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, with contentHashCode, so results with equal
     * arrays hash alike.
     */
    override fun hashCode(): Int {
        var result = response.hashCode()
        result = 31 * result + machineKey.hashCode()
        result = 31 * result + (deviceHistory?.contentHashCode() ?: 0)
        return result
    }
}
