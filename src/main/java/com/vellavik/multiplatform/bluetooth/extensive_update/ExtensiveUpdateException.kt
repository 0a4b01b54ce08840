package com.vellavik.multiplatform.bluetooth.extensive_update

/**
 * Errors specific to [ExtensiveUpdateForegroundLauncher].
 */
sealed class ExtensiveUpdateException(
    open val identifier: String,
    message: String,
    cause: Throwable? = null
) : java.lang.Exception(message, cause) {

    /** Skipped by the caller */
    data object Skipped : ExtensiveUpdateException("", "Skipped")

    /**
     * Cannot connect to the tool
     * @property identifier the bluetooth identifier of the machine
     * @property iotMode the current iot mode
     * @property connectionReady the connection ready state when we searched for the tool
     */
    data class CannotConnect(
        override val identifier: String,
        val iotMode: Boolean,
        val connectionReady: Boolean
    ) : ExtensiveUpdateException(
        identifier,
        "Cannot connect to tool, IoT mode: $iotMode, connectionReady: $connectionReady"
    )

    /**
     * Tool is in DFU mode
     * @property identifier the bluetooth identifier of the machine
     */
    data class ToolInDfuMode(override val identifier: String) :
        ExtensiveUpdateException(identifier, "Tool is in DFU mode")

    /** Finished Successfully **/
    data object Finished : ExtensiveUpdateException("", "Finished")

    /** Unknown Identifier */
    data object UnknownIdentifier :
        ExtensiveUpdateException("Unknown Identifier", "Not Bonded or No Advertisement")
}
