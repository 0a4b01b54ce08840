package com.vellavik.multiplatform.bluetooth.extensive_update

/**
 * Runs an extensive update for a specific tool.
 */
interface ExtensiveUpdateForegroundLauncher {

    /**
     * Launches a new update for the configured tool
     * @return the result of the update
     */
    @Throws(Throwable::class)
    suspend fun launch(): ExtensiveUpdateResult.Response
}
